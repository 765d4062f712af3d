/*
 * Builds the single ResourcesDatabase as the process starts, before any activity asks for it.
 */
package infinity.inc.okdownloader;

import android.app.Application;

import infinity.inc.okdownloader.data.local.ResourcesDatabase;

public class OkDownloaderApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ResourcesDatabase.create(this);
    }
}
