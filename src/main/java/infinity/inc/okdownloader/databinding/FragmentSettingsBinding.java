/*
 * Gives typed, non-null references to 17 views of the fragment_settings layout, whose root must be
 * a RelativeLayout. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up each id in a fixed order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. Instances cannot change after they
 * are built, and getRoot returns the root that bind received.
 */
package infinity.inc.okdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import infinity.inc.okdownloader.R;

/**
 * Instances exist only through bind, because the constructor is private. That means all 17 public
 * fields are always non-null.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so a root that is not a RelativeLayout fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are declared in the same alphabetical order as the lookups in bind and the
   * constructor parameters. Keeping these three in step avoids mixing up same-typed arguments.
   */
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView idDevelopers;

  @NonNull
  public final ImageView idInstagram;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idPolice;

  @NonNull
  public final LinearLayout idSends;

  @NonNull
  public final ImageView idTelegram;

  @NonNull
  public final LinearLayout instagramText;

  @NonNull
  public final ImageView nameInstagram;

  @NonNull
  public final ImageView nameSend;

  @NonNull
  public final ImageView nameTelegram;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView settingsCurrentLocale;

  @NonNull
  public final LinearLayout settingsLocale;

  @NonNull
  public final LinearLayout telegramTitle;

  /**
   * Only text1 and text3 are bound under this name; this class makes no text2 lookup.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  /**
   * Positional parameters with repeated types, such as several ImageViews in a row. A reordering
   * that compiles can still assign the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView idDevelopers, @NonNull ImageView idInstagram, @NonNull TextView idMessage,
      @NonNull TextView idPolice, @NonNull LinearLayout idSends, @NonNull ImageView idTelegram,
      @NonNull LinearLayout instagramText, @NonNull ImageView nameInstagram,
      @NonNull ImageView nameSend, @NonNull ImageView nameTelegram,
      @NonNull ImageView settingImage, @NonNull TextView settingsCurrentLocale,
      @NonNull LinearLayout settingsLocale, @NonNull LinearLayout telegramTitle,
      @NonNull TextView text1, @NonNull TextView text3) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.idDevelopers = idDevelopers;
    this.idInstagram = idInstagram;
    this.idMessage = idMessage;
    this.idPolice = idPolice;
    this.idSends = idSends;
    this.idTelegram = idTelegram;
    this.instagramText = instagramText;
    this.nameInstagram = nameInstagram;
    this.nameSend = nameSend;
    this.nameTelegram = nameTelegram;
    this.settingImage = settingImage;
    this.settingsCurrentLocale = settingsCurrentLocale;
    this.settingsLocale = settingsLocale;
    this.telegramTitle = telegramTitle;
    this.text1 = text1;
    this.text3 = text3;
  }

  /**
   * Returns the exact RelativeLayout passed to bind, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters cannot be resolved against one. The caller
   * attaches the view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind needs.
    // The parent, when given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Break leaves this block with id set to the failed lookup. Success returns from inside the
    // block.
    missingId: {
      // Setting id before each lookup is what lets the error message name the missing view.
      id = R.id.app_version;
      // A matching view of another class triggers a ClassCastException at this assignment, not the
      // missing-id path.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.id_developers;
      TextView idDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (idDevelopers == null) {
        break missingId;
      }

      id = R.id.id_instagram;
      ImageView idInstagram = ViewBindings.findChildViewById(rootView, id);
      if (idInstagram == null) {
        break missingId;
      }

      id = R.id.id_message;
      TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      id = R.id.id_police;
      TextView idPolice = ViewBindings.findChildViewById(rootView, id);
      if (idPolice == null) {
        break missingId;
      }

      id = R.id.id_sends;
      LinearLayout idSends = ViewBindings.findChildViewById(rootView, id);
      if (idSends == null) {
        break missingId;
      }

      id = R.id.id_telegram;
      ImageView idTelegram = ViewBindings.findChildViewById(rootView, id);
      if (idTelegram == null) {
        break missingId;
      }

      id = R.id.instagram_text;
      LinearLayout instagramText = ViewBindings.findChildViewById(rootView, id);
      if (instagramText == null) {
        break missingId;
      }

      id = R.id.name_instagram;
      ImageView nameInstagram = ViewBindings.findChildViewById(rootView, id);
      if (nameInstagram == null) {
        break missingId;
      }

      id = R.id.name_send;
      ImageView nameSend = ViewBindings.findChildViewById(rootView, id);
      if (nameSend == null) {
        break missingId;
      }

      id = R.id.name_telegram;
      ImageView nameTelegram = ViewBindings.findChildViewById(rootView, id);
      if (nameTelegram == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.settings_current_locale;
      TextView settingsCurrentLocale = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentLocale == null) {
        break missingId;
      }

      id = R.id.settings_locale;
      LinearLayout settingsLocale = ViewBindings.findChildViewById(rootView, id);
      if (settingsLocale == null) {
        break missingId;
      }

      id = R.id.telegram_title;
      LinearLayout telegramTitle = ViewBindings.findChildViewById(rootView, id);
      if (telegramTitle == null) {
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

      // Reached only after all 17 lookups return non-null views.
      return new FragmentSettingsBinding((RelativeLayout) rootView, appVersion, idDevelopers,
          idInstagram, idMessage, idPolice, idSends, idTelegram, instagramText, nameInstagram,
          nameSend, nameTelegram, settingImage, settingsCurrentLocale, settingsLocale,
          telegramTitle, text1, text3);
    }
    // The message uses the package:type/entry form, for example "<package>:id/text3" when text3 is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
