/*
 * Hosts the app's screens under a toolbar and drawer driven by the Navigation component, and owns
 * the RemoteDataManager that screens reach through getRemoteDataManager. onCreate restores the
 * saved language, registers an OkResourceScanner with the manager, then inflates the layout and
 * ties the toolbar and drawer menu to the NavController. onSupportNavigateUp passes Up presses to
 * that controller.
 */
package infinity.inc.okdownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import infinity.inc.okdownloader.data.remote.OkResourceScanner;
import infinity.inc.okdownloader.data.remote.RemoteDataManager;
import infinity.inc.okdownloader.databinding.ActivityMainBinding;
import infinity.inc.okdownloader.models.RemoteResourceModel;
import infinity.inc.okdownloader.utils.Util;

public class MainActivity extends AppCompatActivity {

    /**
     * Built with each activity instance, so an activity rebuilt by recreate gets a new manager and
     * registers its scanner again in onCreate.
     */
    private final RemoteDataManager<RemoteResourceModel> remoteDataManager = new RemoteDataManager<>();
    private AppBarConfiguration appBarConfiguration;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before any view is inflated, so the screens come up in the saved language.
        Util.loadLocale(this);
        remoteDataManager.add(new OkResourceScanner(this));

        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarMain.toolbar);

        // nav_home and nav_settings are top-level destinations, so on them the toolbar shows the
        // drawer icon rather than an Up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_settings)
                .setOpenableLayout(binding.drawerLayout)
                .build();
        navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main)).getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Falls back to the default handling when the NavController neither pops a destination nor
        // opens the drawer.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public RemoteDataManager<RemoteResourceModel> getRemoteDataManager() {
        return remoteDataManager;
    }
}
