/*
 * Exercises the history tab. Each test downloads pages of the test site through the download tab,
 * ends the shadow DownloadManager request by hand, and checks the rows in the history RecyclerView
 * and the actions their dialog offers. External storage and the public Downloads folder point at a
 * fresh temp directory, where downloaded() writes the finished files. Picked actions are checked
 * through the intents the shadow activity records, the pager position, the address field and the
 * files left on disk.
 */
package infinity.inc.okdownloader.ui.home.history;

import static infinity.inc.okdownloader.AppDriver.find;
import static infinity.inc.okdownloader.AppDriver.offMain;
import static infinity.inc.okdownloader.AppDriver.row;
import static infinity.inc.okdownloader.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import infinity.inc.okdownloader.AppDriver;
import infinity.inc.okdownloader.IntSizedDownloadManager;
import infinity.inc.okdownloader.MainActivity;
import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.SiteFolder;
import infinity.inc.okdownloader.data.local.ResourcesDatabase;
import infinity.inc.okdownloader.models.LocalResourceModel;
import infinity.inc.okdownloader.ui.dialogs.localresourcesdialog.LocalResourceActionDialog;
import infinity.inc.okdownloader.ui.dialogs.remoteresourceselect.RemoteResourceSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IntSizedDownloadManager.class)
public class HistoryTest {

    private SiteFolder site;
    private MainActivity activity;
    private DownloadManager downloadManager;

    @Before
    public void setUp() throws Exception {
        site = new SiteFolder();
        // As on Android, the public Downloads folder lies in external storage (FileProvider's root).
        java.nio.file.Path storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        // Both point at one directory, so a path under the public Downloads folder also lies under
        // external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        downloadManager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Started here, so every test begins with a running MainActivity.
        activity = AppDriver.start(new Intent());
    }

    @After
    public void tearDown() {
        site.site.stop();
    }

    /**
     * Returns the first PENDING row. downloaded() calls it just after a single download is
     * enqueued, so that is the only pending row.
     */
    private LocalResourceModel newest() {
        return offMain(() -> ResourcesDatabase.getInstance().getResourcesDao()
                .loadByStatus(new int[]{DownloadManager.STATUS_PENDING}).get(0));
    }

    /** Downloads the page's first quality and lets DownloadManager end it, with the file or without. */
    private LocalResourceModel downloaded(String id, String title, String file) throws Exception {
        // The wait below, for the row's title, ensures the request exists before its id is read.
        AppDriver.downloadFirstQuality(activity, site.page(id));
        RecyclerView activeList = activity.findViewById(R.id.download_recyclerview);
        waitFor("the active row", () -> activeList.getAdapter().getItemCount() == 1
                && text(row(activeList, 0), R.id.resource_model_title).equals(title));
        LocalResourceModel row = newest();
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, row.id);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloadManager).getRequest(row.id));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        if (file != null) {
            // row.filePath is where the app asked DownloadManager to save. The shadow downloads
            // nothing, so the test copies the site's file there itself.
            File saved = new File(row.filePath);
            saved.getParentFile().mkdirs();
            Files.copy(new File(site.folder, file).toPath(), saved.toPath());
            // Sizes come from the copied file, so the active row's progress text must end with
            // /3MB.
            request.setTotalSize(saved.length());
            request.setBytesSoFar(saved.length());
            waitFor("the size", () -> text(row(activeList, 0), R.id.resource_model_progress_text).endsWith("/3MB"));
        } else {
            // Without a file, the completion carries ISDELETED, so the row is stored as a failure.
            complete.putExtra("ISDELETED", true);
        }
        activity.sendBroadcast(complete);
        // Completion has been handled once no PENDING row is left.
        waitFor("the completion", () -> offMain(() -> ResourcesDatabase.getInstance().getResourcesDao()
                .loadByStatus(new int[]{DownloadManager.STATUS_PENDING}).isEmpty()));
        return row;
    }

    private RecyclerView history() {
        return activity.findViewById(R.id.history_recyclerview);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the history row and returns the texts of the actions offered. */
    private List<String> actionsOf(int position) {
        // The tap opens LocalResourceActionDialog in the activity's fragment manager. If the
        // dialog did not open, find gives null and requireView fails.
        row(history(), position).performClick();
        AppDriver.idle();
        RecyclerView actions = find(activity.getSupportFragmentManager(), LocalResourceActionDialog.class)
                .requireView().findViewById(R.id.dialog_select_action_recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++) {
            texts.add(text(row(actions, i), R.id.dialog_select_action_item_title));
        }
        return texts;
    }

    /**
     * action is a position in the offered list, so which action it runs depends on what that row
     * offers.
     */
    private void pick(int action) {
        RecyclerView actions = find(activity.getSupportFragmentManager(), LocalResourceActionDialog.class)
                .requireView().findViewById(R.id.dialog_select_action_recyclerView);
        row(actions, action).performClick();
        AppDriver.idle();
        // Every picked action closes the dialog.
        assertNull(find(activity.getSupportFragmentManager(), LocalResourceActionDialog.class));
    }

    @Test
    public void historyListsStoredDownloadsAndRunsTheirActions() throws Exception {
        ViewPager pager = activity.findViewById(R.id.home_viewPager);
        pager.setCurrentItem(1);
        AppDriver.idle();
        // With nothing stored, the empty-history view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_history).getVisibility());

        LocalResourceModel clip = downloaded("clip", "My clip", "clip-hd.mp4");
        // The second download ends without a file, as a failure.
        LocalResourceModel talk = downloaded("talk", "A talk", null);
        pager.setCurrentItem(1);
        String failed = activity.getString(R.string.download_error);
        // The newest row lists first: the failed talk, downloaded last, is row 0, and the clip of
        // 3MB is row 1.
        waitFor("both rows with their outcome", () -> history().getAdapter().getItemCount() == 2
                && text(row(history(), 0), R.id.resource_model_progress_text).equals(failed)
                && text(row(history(), 1), R.id.resource_model_progress_text).equals("3" + activity.getString(R.string.mb)));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.empty_history).getVisibility());
        assertEquals("A talk", text(row(history(), 0), R.id.resource_model_title));
        assertEquals("John", text(row(history(), 0), R.id.resource_model_author_name));
        assertEquals("My clip", text(row(history(), 1), R.id.resource_model_title));

        String open = activity.getString(R.string.open_file);
        String share = activity.getString(R.string.share_file);
        String repeat = activity.getString(R.string.repeat_download);
        String delete = activity.getString(R.string.delete);
        // A successful row offers open, share and delete; the failed row, checked below, offers
        // repeat and delete.
        assertEquals(List.of(open, share, delete), actionsOf(1));
        pick(0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is offered through a content URI of the app's provider, ending in the file's
        // name, and the intent grants read access to it.
        String provided = "content://apps.bekorchi.sndownloader.provider/downloads/" + new File(clip.filePath).getName();
        assertEquals(provided, view.getData().toString());
        assertEquals("video/mp4", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        actionsOf(1);
        pick(1);
        // The started intent carries the ACTION_SEND in EXTRA_INTENT, as a chooser does, with the
        // same content URI as its stream.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(provided, stream.toString());

        assertEquals(List.of(repeat, delete), actionsOf(0));
        // Repeat switches to the download tab, puts the row's address back in the field and starts
        // a new scan, so the quality dialog is open.
        pick(0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(site.page("talk"), ((EditText) activity.findViewById(R.id.home_download_url)).getText().toString());
        assertNotNull(find(AppDriver.downloadTab(activity).getChildFragmentManager(), RemoteResourceSelectDialog.class));

        pager.setCurrentItem(1);
        AppDriver.idle();
        // Row 1 is still the clip, and pick(2) is its delete, which removes the row and the saved
        // file.
        actionsOf(1);
        pick(2);
        waitFor("the deletion", () -> history().getAdapter().getItemCount() == 1);
        assertFalse(new File(clip.filePath).exists());
        assertEquals("A talk", text(row(history(), 0), R.id.resource_model_title));
    }
}
