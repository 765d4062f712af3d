/*
 * Checks the language setting. Settings opens from the navigation drawer, a language is picked in
 * SelectItemDialog, and the activity rebuilt in that language is found among the resumed
 * activities. The test then finishes the app, resets the default locale and qualifiers to English,
 * and starts again, showing that the picked language outlives a new start. Finally it picks
 * English back.
 */
package infinity.inc.okdownloader.ui.settings;

import static infinity.inc.okdownloader.AppDriver.find;
import static infinity.inc.okdownloader.AppDriver.row;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import infinity.inc.okdownloader.AppDriver;
import infinity.inc.okdownloader.MainActivity;
import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.ui.dialogs.selectitemdialog.SelectItemDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MainActivity openSettings(MainActivity activity) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        AppDriver.idle();
        return activity;
    }

    /** Picks the language at position in the settings' list; returns the activity built anew in it. */
    private static MainActivity pickLanguage(MainActivity activity, int position, String name) {
        activity.findViewById(R.id.settings_locale).performClick();
        AppDriver.idle();
        View sheet = find(activity.getSupportFragmentManager(), SelectItemDialog.class).requireView();
        View language = row(sheet.findViewById(R.id.dialog_select_recyclerView), position);
        assertEquals(name, ((TextView) language.findViewById(R.id.dialog_select_item_textView)).getText().toString());
        language.performClick();
        AppDriver.idle();
        // Picking a language rebuilds the activity. The rebuilt one is a resumed activity other
        // than the old one that is not finishing; if there is none, the pick did not recreate the
        // screens.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed != activity && !resumed.isFinishing()) {
                return (MainActivity) resumed;
            }
        }
        throw new AssertionError("The screens were not built anew");
    }

    @Test
    public void aPickedLanguageShowsAtOnceAndAtTheNextStart() {
        MainActivity activity = openSettings(AppDriver.start(new Intent()));
        assertEquals("English", text(activity, R.id.settings_current_locale));
        assertEquals("Language", text(activity, R.id.text1));
        assertEquals("Version 1.0", text(activity, R.id.app_version));

        activity = pickLanguage(activity, 1, "русский");
        assertEquals("русский", text(activity, R.id.settings_current_locale));
        assertEquals("Язык", text(activity, R.id.text1));
        assertEquals("Настройки", activity.getSupportActionBar().getTitle().toString());

        // The app is closed; a new start begins in the device's language.
        activity.finish();
        AppDriver.idle();
        // The default locale and qualifiers go back to English, so any Russian text at the next
        // start must come from the stored choice.
        Locale.setDefault(Locale.ENGLISH);
        RuntimeEnvironment.setQualifiers("en");
        activity = AppDriver.start(new Intent());
        // Tab 0 shows the download tab's label in Russian although the device is set to English,
        // so the picked language is kept over a new start.
        assertEquals("Загрузка", ((TabLayout) activity.findViewById(R.id.home_tab_layout)).getTabAt(0).getText().toString());

        // Position 0 in the language list is English.
        activity = pickLanguage(openSettings(activity), 0, "English");
        assertEquals("English", text(activity, R.id.settings_current_locale));
        assertEquals("Language", text(activity, R.id.text1));
    }
}
