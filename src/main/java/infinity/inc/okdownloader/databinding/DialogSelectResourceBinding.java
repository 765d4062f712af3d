/*
 * Binds the views of the dialog_select_resource layout to typed final fields, so callers reach the
 * author image and name, description, image, item list, shimmer and title without their own
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * seven ids in a fixed order and constructs an instance only when all are found; otherwise it
 * throws a NullPointerException naming the first id not found. The private constructor sets every
 * field once, so a returned binding always holds the full set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import infinity.inc.okdownloader.R;

public final class DialogSelectResourceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast; bind is where the root is cast
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSelectResourceAuthorImage;

  @NonNull
  public final TextView dialogSelectResourceAuthorName;

  @NonNull
  public final TextView dialogSelectResourceDescription;

  @NonNull
  public final ImageView dialogSelectResourceImage;

  /**
   * Only the view reference is held here; bind sets no adapter or layout manager on it, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView dialogSelectResourceItems;

  @NonNull
  public final ShimmerFrameLayout dialogSelectResourceShimmer;

  @NonNull
  public final TextView dialogSelectResourceTitle;

  private DialogSelectResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSelectResourceAuthorImage,
      @NonNull TextView dialogSelectResourceAuthorName,
      @NonNull TextView dialogSelectResourceDescription,
      @NonNull ImageView dialogSelectResourceImage,
      @NonNull RecyclerView dialogSelectResourceItems,
      @NonNull ShimmerFrameLayout dialogSelectResourceShimmer,
      @NonNull TextView dialogSelectResourceTitle) {
    this.rootView = rootView;
    this.dialogSelectResourceAuthorImage = dialogSelectResourceAuthorImage;
    this.dialogSelectResourceAuthorName = dialogSelectResourceAuthorName;
    this.dialogSelectResourceDescription = dialogSelectResourceDescription;
    this.dialogSelectResourceImage = dialogSelectResourceImage;
    this.dialogSelectResourceItems = dialogSelectResourceItems;
    this.dialogSelectResourceShimmer = dialogSelectResourceShimmer;
    this.dialogSelectResourceTitle = dialogSelectResourceTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's own layout_* attributes on the root get no parent to build
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a non-null parent only supplies layout params;
    // attaching happens through the explicit addView below, which throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_select_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectResourceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if both the author name and the title are absent, the check on author name breaks
    // out first, so the exception names dialog_select_resource_author_name and the title is never
    // looked up.
    missingId: {
      id = R.id.dialog_select_resource_author_image;
      ImageView dialogSelectResourceAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceAuthorImage == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_author_name;
      TextView dialogSelectResourceAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceAuthorName == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_description;
      TextView dialogSelectResourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceDescription == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_image;
      ImageView dialogSelectResourceImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceImage == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_items;
      RecyclerView dialogSelectResourceItems = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceItems == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_shimmer;
      ShimmerFrameLayout dialogSelectResourceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceShimmer == null) {
        break missingId;
      }

      id = R.id.dialog_select_resource_title;
      TextView dialogSelectResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectResourceTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogSelectResourceBinding((LinearLayout) rootView,
          dialogSelectResourceAuthorImage, dialogSelectResourceAuthorName,
          dialogSelectResourceDescription, dialogSelectResourceImage, dialogSelectResourceItems,
          dialogSelectResourceShimmer, dialogSelectResourceTitle);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
