/*
 * Wraps the select item layout, a LinearLayout root with one required text view; inflate builds
 * the tree and bind checks for that text view, throwing NullPointerException with its resource
 * name if it is absent.
 */
package infinity.inc.okdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import infinity.inc.okdownloader.R;

public final class DialogSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSelectItemTextView;

  private DialogSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSelectItemTextView) {
    this.rootView = rootView;
    this.dialogSelectItemTextView = dialogSelectItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means the text view id was not found under the root.
    missingId: {
      id = R.id.dialog_select_item_textView;
      TextView dialogSelectItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectItemTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSelectItemBinding((LinearLayout) rootView, dialogSelectItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
