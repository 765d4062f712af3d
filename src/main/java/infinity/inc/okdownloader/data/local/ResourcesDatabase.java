/*
 * Keeps one Room database file, resources.db, in a static field that create sets and getInstance
 * reads. Room supplies the body of getResourcesDao.
 */
package infinity.inc.okdownloader.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import infinity.inc.okdownloader.models.LocalResourceModel;

/**
 * The app's one database, created by {@link #create(Context)} when the application starts.
 */
@Database(entities = {LocalResourceModel.class}, version = 1, exportSchema = false)
public abstract class ResourcesDatabase extends RoomDatabase {

    private static final String NAME = "resources.db";
    private static ResourcesDatabase instance;

    public static void create(Context context) {
        // Each call builds a new instance and replaces the previous one. getInstance returns null
        // until this has run.
        instance = Room.databaseBuilder(context, ResourcesDatabase.class, NAME).build();
    }

    public static ResourcesDatabase getInstance() {
        return instance;
    }

    public abstract ResourcesDao getResourcesDao();
}
