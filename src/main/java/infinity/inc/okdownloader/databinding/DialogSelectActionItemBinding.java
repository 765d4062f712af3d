/*
 * Wraps the select-action item layout, a LinearLayout root holding an icon image and a title text
 * view. inflate builds the tree and passes it to bind, which finds both children by id and throws
 * if either is missing.
 */
package infinity.inc.okdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import infinity.inc.okdownloader.R;

public final class DialogSelectActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSelectActionItemIcon;

  @NonNull
  public final TextView dialogSelectActionItemTitle;

  private DialogSelectActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSelectActionItemIcon,
      @NonNull TextView dialogSelectActionItemTitle) {
    this.rootView = rootView;
    this.dialogSelectActionItemIcon = dialogSelectActionItemIcon;
    this.dialogSelectActionItemTitle = dialogSelectActionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root joins parent only when attachToParent is true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectActionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the child that was not found;
    // the icon is checked before the title.
    missingId: {
      id = R.id.dialog_select_action_item_icon;
      ImageView dialogSelectActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectActionItemIcon == null) {
        break missingId;
      }

      id = R.id.dialog_select_action_item_title;
      TextView dialogSelectActionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectActionItemTitle == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogSelectActionItemBinding((LinearLayout) rootView, dialogSelectActionItemIcon,
          dialogSelectActionItemTitle);
    }
    // The missing id's resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
