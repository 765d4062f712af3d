/*
 * Binds the fragment_history layout: two nested ConstraintLayouts, an empty-history LinearLayout,
 * a RecyclerView, a SwipeRefreshLayout and an ad TemplateView. inflate creates the tree and hands
 * the root to bind. bind resolves all six ids in a fixed order before constructing anything. Any
 * missing id aborts with a NullPointerException carrying the resource name of the first one
 * missing, so a returned binding always holds all six views.
 */
package infinity.inc.okdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;

import infinity.inc.okdownloader.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container found by the id constraintLayout; it is distinct from rootView, which is
   * also a ConstraintLayout but is private and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Both this placeholder and the list are required views, but nothing here sets their visibility,
   * so switching between them is left to the caller.
   */
  @NonNull
  public final LinearLayout emptyHistory;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeRefreshLayout;

  @NonNull
  public final TemplateView myTemplate;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout emptyHistory, @NonNull RecyclerView historyRecyclerview,
      @NonNull SwipeRefreshLayout homeRefreshLayout, @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.emptyHistory = emptyHistory;
    this.historyRecyclerview = historyRecyclerview;
    this.homeRefreshLayout = homeRefreshLayout;
    this.myTemplate = myTemplate;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the explicit addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run from constraintLayout through my_template. A layout lacking only
    // home_refreshLayout and my_template reports home_refreshLayout, since the break happens
    // before the template lookup.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.empty_history;
      LinearLayout emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_refreshLayout;
      SwipeRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, constraintLayout,
          constraintLayout2, emptyHistory, historyRecyclerview, homeRefreshLayout, myTemplate);
    }
    // Converts the failing int id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
