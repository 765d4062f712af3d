/*
 * Wraps the splash screen layout, a ConstraintLayout root holding an image, a linear layout and
 * two text views. inflate creates the tree and passes it to bind, which finds each child by id in
 * a fixed order and fails on the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import infinity.inc.okdownloader.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animImage, @NonNull LinearLayout linearLayout, @NonNull TextView text1,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.linearLayout = linearLayout;
    this.text1 = text1;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the first child not found;
    // the checks run anim_image, linearLayout, text1, then text3.
    missingId: {
      id = R.id.anim_image;
      ImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Only reached when all four children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, animImage, linearLayout,
          text1, text3);
    }
    // getResourceName turns the id into its resource name so the NullPointerException says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
