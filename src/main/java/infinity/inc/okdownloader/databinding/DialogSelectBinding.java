/*
 * Wraps the select dialog layout, a LinearLayout root holding a title text view and a
 * RecyclerView. inflate builds the tree and passes it to bind, which finds both children by id and
 * throws if either is missing.
 */
package infinity.inc.okdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import infinity.inc.okdownloader.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogSelectRecyclerView;

  @NonNull
  public final TextView dialogSelectTitle;

  private DialogSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogSelectRecyclerView, @NonNull TextView dialogSelectTitle) {
    this.rootView = rootView;
    this.dialogSelectRecyclerView = dialogSelectRecyclerView;
    this.dialogSelectTitle = dialogSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the absent child; the list is
    // looked up before the title.
    missingId: {
      id = R.id.dialog_select_recyclerView;
      RecyclerView dialogSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_select_title;
      TextView dialogSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectTitle == null) {
        break missingId;
      }

      // Reached only with both children found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogSelectBinding((LinearLayout) rootView, dialogSelectRecyclerView,
          dialogSelectTitle);
    }
    // The message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
