package infinity.inc.okdownloader;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric's DownloadManager answers getInt only for the status column; Android's cursor also
 * gives the size columns as int, as PendingDownload reads them. The cursors it answered are kept.
 */
@Implements(DownloadManager.class)
public class IntSizedDownloadManager extends ShadowDownloadManager {

    public final List<Cursor> cursors = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        Cursor cursor = new CursorWrapper(super.query(query)) {
            @Override
            public int getInt(int column) {
                return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
            }
        };
        cursors.add(cursor);
        return cursor;
    }
}
