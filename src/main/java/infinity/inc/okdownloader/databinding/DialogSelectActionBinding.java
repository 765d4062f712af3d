/*
 * Wraps the select-action dialog layout, a LinearLayout root holding a title text view and a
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

public final class DialogSelectActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogSelectActionRecyclerView;

  @NonNull
  public final TextView dialogSelectActionTitle;

  private DialogSelectActionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogSelectActionRecyclerView,
      @NonNull TextView dialogSelectActionTitle) {
    this.rootView = rootView;
    this.dialogSelectActionRecyclerView = dialogSelectActionRecyclerView;
    this.dialogSelectActionTitle = dialogSelectActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root joins parent only when attachToParent is true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectActionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the child that was not found;
    // the list is checked before the title.
    missingId: {
      id = R.id.dialog_select_action_recyclerView;
      RecyclerView dialogSelectActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_select_action_title;
      TextView dialogSelectActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectActionTitle == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogSelectActionBinding((LinearLayout) rootView, dialogSelectActionRecyclerView,
          dialogSelectActionTitle);
    }
    // The missing id's resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
