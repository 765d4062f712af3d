/*
 * Binds the dialog_select_resource_item layout to its image and title views through the same
 * inflate-then-bind path: inflate builds the tree, and bind looks up both ids and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DialogSelectResourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSelectResourceItemImage;

  @NonNull
  public final TextView dialogSelectResourceItemTitle;

  /**
   * Private, so instances come only from bind, which passes non-null views for both fields.
   */
  private DialogSelectResourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSelectResourceItemImage,
      @NonNull TextView dialogSelectResourceItemTitle) {
    this.rootView = rootView;
    this.dialogSelectResourceItemImage = dialogSelectResourceItemImage;
    this.dialogSelectResourceItemTitle = dialogSelectResourceItemTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only lends layout params. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectResourceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The image is checked before the title, so a layout missing both views reports
    // dialog_select_resource_item_image.
    missingId: {
      id = R.id.dialog_select_resource_item_image;
      ImageView dialogSelectResourceItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceItemImage == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_item_title;
      TextView dialogSelectResourceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceItemTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast runs only after both lookups succeed and
      // throws ClassCastException otherwise.
      return new DialogSelectResourceItemBinding((LinearLayout) rootView,
          dialogSelectResourceItemImage, dialogSelectResourceItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
