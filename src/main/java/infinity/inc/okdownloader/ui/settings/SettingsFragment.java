/*
 * Reads the current locale from Util into a SettingsViewModel LiveData, whose observer writes its
 * display name, and reads the version name from the PackageManager. Choosing a language in the
 * SelectItemDialog saves it through Util.updateLocale and updates the LiveData. It then recreates
 * the activity, so every screen is inflated again in that language.
 */
package infinity.inc.okdownloader.ui.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.databinding.DialogSelectItemBinding;
import infinity.inc.okdownloader.databinding.FragmentSettingsBinding;
import infinity.inc.okdownloader.ui.dialogs.selectitemdialog.SelectItemDialog;
import infinity.inc.okdownloader.utils.Util;

import java.util.Locale;

/**
 * Shows the app's language and version; the language row opens a list of the languages the app
 * has strings for.
 */
public class SettingsFragment extends Fragment {

    private SettingsViewModel settingsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel outlives a configuration change of the
        // fragment but not its removal.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);

        // Each language is named in itself; a German locale, for example, reads Deutsch.
        settingsViewModel.getLocale().observe(getViewLifecycleOwner(),
                locale -> binding.settingsCurrentLocale.setText(locale.getDisplayLanguage(locale)));
        // Set after the observer is attached, and again on each view creation, so the text comes
        // from the stored locale rather than from whatever the ViewModel last held.
        settingsViewModel.getLocale().setValue(Util.getLocale(requireContext()));

        try {
            String version = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
            binding.appVersion.setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            binding.appVersion.setText(R.string.error_unknown);
        }

        binding.settingsLocale.setOnClickListener(view -> showLanguages());
        return binding.getRoot();
    }

    private void showLanguages() {
        SelectItemDialog<Locale> dialog = new SelectItemDialog<>();
        // Each entry of R.array.languages is used as a language code for new Locale.
        for (String language : getResources().getStringArray(R.array.languages)) {
            dialog.addItems(new Locale(language));
        }
        dialog.setInflater((inflater, viewGroup, viewType) ->
                DialogSelectItemBinding.inflate(inflater, viewGroup, false).getRoot());
        dialog.setBindViewHolder((locale, itemView) ->
                DialogSelectItemBinding.bind(itemView).dialogSelectItemTextView.setText(locale.getDisplayLanguage(locale)));
        dialog.setOnSelectedItem((locale, selectItemDialog) -> {
            selectItemDialog.dismiss();
            // The locale is saved before recreate, so the rebuilt MainActivity's onCreate loads it
            // through Util.loadLocale.
            Util.updateLocale(requireActivity(), locale);
            settingsViewModel.getLocale().setValue(locale);
            // The screens are built again, now in the chosen language.
            requireActivity().recreate();
        });
        dialog.show(getString(R.string.settings_language), getChildFragmentManager());
    }
}
