/*
 * Holds the locale a settings screen observes and changes, through one mutable LiveData shared
 * with its observers.
 */
package infinity.inc.okdownloader.ui.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Locale;

public class SettingsViewModel extends ViewModel {

    private MutableLiveData<Locale> locale = new MutableLiveData<>();

    public MutableLiveData<Locale> getLocale() {
        return locale;
    }


}
