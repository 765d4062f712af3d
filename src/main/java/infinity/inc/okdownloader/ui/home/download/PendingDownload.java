/*
 * Keeps an in-memory list of downloads whose stored status is paused, pending or running, and runs
 * a loop that queries DownloadManager for each one every 300 ms and posts the list to
 * DownloadViewModel. Two receivers keep the list current: a start notice reloads it, and a
 * completion notice marks the row successful or failed, writes it back and reloads. The pause flag
 * suspends polling while the database is read or written. registerReceivers and
 * unregisterReceivers must be called in pairs, as DownloadFragment does in startPending and
 * stopPending.
 */
package infinity.inc.okdownloader.ui.home.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.util.Log;

import infinity.inc.okdownloader.data.local.ResourcesDatabase;
import infinity.inc.okdownloader.models.LocalResourceModel;
import infinity.inc.okdownloader.models.ResourceModel;
import infinity.inc.okdownloader.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class PendingDownload implements Runnable {
    private static final String TAG = "LOCAL_DOWNLOAD_MANAGER";

    private Context context;
    private DownloadViewModel downloadViewModel;
    private DownloadManager downloadManager;
    /**
     * Volatile so the poll thread and the receivers each read the most recent list assigned by
     * another thread.
     */
    private volatile ArrayList<ResourceModel> resourceModels;
    /**
     * Written from the fragment, the completion worker and the updateModels thread; the poll loop
     * skips its work while it is true.
     */
    private boolean pause;

    public BroadcastReceiver downloadStarted = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Util.ACTION_DOWNLOAD_STARTED)) {
                updateModels();
            }
        }
    };

    public BroadcastReceiver downloadCompleted = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The id defaults to 0 when the extra is missing, in which case getById finds a
                // model only if one has id 0.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                ResourceModel resourceModel = getById(id);
                if (resourceModel != null) {
                    // The "ISDELETED" extra marks the model failed and drops it from the list;
                    // otherwise it is marked successful.
                    if (intent.getBooleanExtra("ISDELETED", false)) {
                        resourceModel.setStatus(DownloadManager.STATUS_FAILED);
                        // A copy without it replaces the list the poll thread may be iterating.
                        ArrayList<ResourceModel> remaining = new ArrayList<>(resourceModels);
                        remaining.remove(resourceModel);
                        resourceModels = remaining;
                        Log.i(TAG, String.format("%s deleted", id));
                    } else {
                        resourceModel.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    }
                    // Polling pauses until the status write finishes. The reload then keeps only
                    // rows whose stored status is still paused, pending or running.
                    setPause(true);
                    new Thread(() -> {
                        ResourcesDatabase.getInstance().getResourcesDao().update(resourceModel.getModel());
                        setPause(false);
                        updateModels();
                    }).start();

                }
            }
        }
    };

    public PendingDownload(DownloadViewModel downloadViewModel, DownloadManager downloadManager, Context context) {
        this.downloadViewModel = downloadViewModel;
        this.downloadManager = downloadManager;
        this.context = context;
        this.resourceModels = new ArrayList<>();
    }

    public void registerReceivers() {
        context.registerReceiver(downloadCompleted, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        context.registerReceiver(downloadStarted, new IntentFilter(Util.ACTION_DOWNLOAD_STARTED));
    }

    public void unregisterReceivers() {
        context.unregisterReceiver(downloadCompleted);
        context.unregisterReceiver(downloadStarted);
    }

    /**
     * The database is read on a new thread, with polling paused until the new list is assigned.
     * Calling this again while a load runs starts a second, independent load, and the last one to
     * finish sets the list.
     */
    public void updateModels() {
        new Thread(() -> {
            pause = true;
            List<LocalResourceModel> models = ResourcesDatabase.getInstance()
                    .getResourcesDao()
                    .loadByStatus(new int[]{DownloadManager.STATUS_PAUSED
                                        , DownloadManager.STATUS_PENDING
                                        , DownloadManager.STATUS_RUNNING});
            Log.i(TAG, String.format("Updated models: %s", models.size()));
            // A new list is filled, then replaces the old one instead of changing it, so a poll
            // already iterating keeps a consistent list.
            ArrayList<ResourceModel> loaded = new ArrayList<>();
            for (LocalResourceModel model:models) {
                ResourceModel resourceModel = new ResourceModel(model);
                loaded.add(resourceModel);
            }
            resourceModels = loaded;
            pause = false;
        }).start();

    }

    /**
     * Linear scan of the current list by DownloadManager id; returns null when no model matches.
     */
    public ResourceModel getById(long id) {
        for (ResourceModel model:resourceModels) {
            if (model.getModel().id == id)
                return model;
        }
        return null;
    }

    /**
     * Copies the total size, bytes downloaded and status from the first result row. When there is
     * no row, the model keeps its previous values. The cursor is closed in both cases.
     */
    private void pending(ResourceModel model) {
        Cursor cursor = downloadManager.query(model.getQuery());
        if (cursor != null && cursor.moveToFirst()) {
            model.setMax(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            model.setProgress(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
            model.setStatus(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)));
        }
        if (cursor != null)
            cursor.close();
    }

    /**
     * While paused, each pass goes straight back to the check without sleeping. Otherwise it
     * sleeps 300 ms, updates every model, and posts the same list object it just iterated.
     */
    private void pending() {
        while (!Thread.interrupted()) {
            if (pause) {
                continue;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Log.e(TAG, e.getMessage(), e);
                return;
            }
            for (ResourceModel resourceModel:resourceModels) {
                pending(resourceModel);
            }
            downloadViewModel.getResourceModels().postValue(resourceModels);
        }
    }

    @Override
    public void run() {
        pending();
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
}
