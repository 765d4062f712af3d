/*
 * Gives typed, non-null references to the views of the fragment_instructions layout, so callers
 * can reach them without their own id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up 35 descendant views by id in a fixed
 * order and builds an instance only when every one is found. The first missing id ends the lookup
 * with a NullPointerException that names that id. Once built, an instance never changes, and
 * getRoot returns the same root view that bind received.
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

/**
 * Only bind calls the private constructor, so every instance has passed all 35 lookups. Each
 * public field is final and is set exactly once, which lets callers use it without null checks.
 */
public final class FragmentInstructionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting its argument, so the
   * layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Together with the four numbered TextViews after it, this field is found under the ids
   * ad_notification_view through ad_notification_view4, in that order, within bind.
   */
  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final TextView adNotificationView1;

  @NonNull
  public final TextView adNotificationView2;

  @NonNull
  public final TextView adNotificationView3;

  @NonNull
  public final TextView adNotificationView4;

  /**
   * This field and background1 to background4 are looked up as ConstraintLayouts. A view with one
   * of these ids but a different class fails in bind with a ClassCastException, not with the
   * missing-id error.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout background1;

  @NonNull
  public final ConstraintLayout background2;

  @NonNull
  public final ConstraintLayout background3;

  @NonNull
  public final ConstraintLayout background4;

  /**
   * The content fields follow the same five-id pattern as background, from content to content4.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout content1;

  @NonNull
  public final ConstraintLayout content2;

  @NonNull
  public final ConstraintLayout content3;

  @NonNull
  public final ConstraintLayout content4;

  /**
   * The headline fields are bound as LinearLayouts, from headline to headline4.
   */
  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final LinearLayout headline1;

  @NonNull
  public final LinearLayout headline2;

  @NonNull
  public final LinearLayout headline3;

  @NonNull
  public final LinearLayout headline4;

  /**
   * The icon fields are ImageViews bound from icon to icon4.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * A single LinearLayout, with no numbered siblings in this class.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Only the ids one and one1 are bound under this name.
   */
  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView one1;

  /**
   * The primary fields are TextViews bound from primary to primary4, after all the ImageView
   * lookups.
   */
  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView primary1;

  @NonNull
  public final TextView primary2;

  @NonNull
  public final TextView primary3;

  @NonNull
  public final TextView primary4;

  /**
   * Under this name, only the ids two and two4 are bound; this class has no fields for numbers in
   * between.
   */
  @NonNull
  public final ImageView two;

  @NonNull
  public final ImageView two4;

  /**
   * Parameters are positional and many share a type. If bind passes two same-typed arguments in
   * swapped order, the code still compiles but the fields point at the wrong views. The argument
   * order in bind must therefore match this list.
   */
  private FragmentInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adNotificationView, @NonNull TextView adNotificationView1,
      @NonNull TextView adNotificationView2, @NonNull TextView adNotificationView3,
      @NonNull TextView adNotificationView4, @NonNull ConstraintLayout background,
      @NonNull ConstraintLayout background1, @NonNull ConstraintLayout background2,
      @NonNull ConstraintLayout background3, @NonNull ConstraintLayout background4,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout content1,
      @NonNull ConstraintLayout content2, @NonNull ConstraintLayout content3,
      @NonNull ConstraintLayout content4, @NonNull LinearLayout headline,
      @NonNull LinearLayout headline1, @NonNull LinearLayout headline2,
      @NonNull LinearLayout headline3, @NonNull LinearLayout headline4, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull LinearLayout linearLayout2, @NonNull ImageView one,
      @NonNull ImageView one1, @NonNull TextView primary, @NonNull TextView primary1,
      @NonNull TextView primary2, @NonNull TextView primary3, @NonNull TextView primary4,
      @NonNull ImageView two, @NonNull ImageView two4) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.adNotificationView1 = adNotificationView1;
    this.adNotificationView2 = adNotificationView2;
    this.adNotificationView3 = adNotificationView3;
    this.adNotificationView4 = adNotificationView4;
    this.background = background;
    this.background1 = background1;
    this.background2 = background2;
    this.background3 = background3;
    this.background4 = background4;
    this.content = content;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.headline = headline;
    this.headline1 = headline1;
    this.headline2 = headline2;
    this.headline3 = headline3;
    this.headline4 = headline4;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.linearLayout2 = linearLayout2;
    this.one = one;
    this.one1 = one1;
    this.primary = primary;
    this.primary1 = primary1;
    this.primary2 = primary2;
    this.primary3 = primary3;
    this.primary4 = primary4;
    this.two = two;
    this.two4 = two4;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. It returns the exact object that
   * bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root has no parent whose layout parameters it can use. The
   * caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater returns the parent instead of the new view
    // when it attaches, and bind needs the layout's own root. Passing the parent still lets the
    // inflater create layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_instructions, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups search only below it, and the final cast
   * needs a ConstraintLayout.
   */
  @NonNull
  public static FragmentInstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The normal path returns from inside this labeled block. Code after the block runs only after
    // a break, when id still holds the id whose lookup failed.
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was not found,
      // not the last one found.
      id = R.id.ad_notification_view;
      // The generic return type takes the type of the local variable. A view with this id but
      // another class therefore throws a ClassCastException here, while a view that is absent
      // gives null.
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.ad_notification_view1;
      TextView adNotificationView1 = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView1 == null) {
        break missingId;
      }

      id = R.id.ad_notification_view2;
      TextView adNotificationView2 = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView2 == null) {
        break missingId;
      }

      id = R.id.ad_notification_view3;
      TextView adNotificationView3 = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView3 == null) {
        break missingId;
      }

      id = R.id.ad_notification_view4;
      TextView adNotificationView4 = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView4 == null) {
        break missingId;
      }

      // Lookups stop at the first null. If background is missing, no content, headline or later
      // lookup is made, and only background is reported.
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background1;
      ConstraintLayout background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.background2;
      ConstraintLayout background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background3;
      ConstraintLayout background3 = ViewBindings.findChildViewById(rootView, id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.background4;
      ConstraintLayout background4 = ViewBindings.findChildViewById(rootView, id);
      if (background4 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      ConstraintLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      ConstraintLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      ConstraintLayout content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      ConstraintLayout content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headline1;
      LinearLayout headline1 = ViewBindings.findChildViewById(rootView, id);
      if (headline1 == null) {
        break missingId;
      }

      id = R.id.headline2;
      LinearLayout headline2 = ViewBindings.findChildViewById(rootView, id);
      if (headline2 == null) {
        break missingId;
      }

      id = R.id.headline3;
      LinearLayout headline3 = ViewBindings.findChildViewById(rootView, id);
      if (headline3 == null) {
        break missingId;
      }

      id = R.id.headline4;
      LinearLayout headline4 = ViewBindings.findChildViewById(rootView, id);
      if (headline4 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one1;
      ImageView one1 = ViewBindings.findChildViewById(rootView, id);
      if (one1 == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.primary1;
      TextView primary1 = ViewBindings.findChildViewById(rootView, id);
      if (primary1 == null) {
        break missingId;
      }

      id = R.id.primary2;
      TextView primary2 = ViewBindings.findChildViewById(rootView, id);
      if (primary2 == null) {
        break missingId;
      }

      id = R.id.primary3;
      TextView primary3 = ViewBindings.findChildViewById(rootView, id);
      if (primary3 == null) {
        break missingId;
      }

      id = R.id.primary4;
      TextView primary4 = ViewBindings.findChildViewById(rootView, id);
      if (primary4 == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all 35 locals are non-null.
      id = R.id.two4;
      ImageView two4 = ViewBindings.findChildViewById(rootView, id);
      if (two4 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws a ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentInstructionsBinding((ConstraintLayout) rootView, adNotificationView,
          adNotificationView1, adNotificationView2, adNotificationView3, adNotificationView4,
          background, background1, background2, background3, background4, content, content1,
          content2, content3, content4, headline, headline1, headline2, headline3, headline4, icon,
          icon1, icon2, icon3, icon4, linearLayout2, one, one1, primary, primary1, primary2,
          primary3, primary4, two, two4);
    }
    // getResourceName gives the package:type/entry form. For example, a missing icon2 produces
    // "Missing required view with ID: <package>:id/icon2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so no caller ever sees one with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
