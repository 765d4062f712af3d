/*
 * Exercises the download tab end to end under Robolectric, with IntSizedDownloadManager as the
 * DownloadManager shadow and SiteFolder serving pages and media. Each test drives MainActivity
 * through AppDriver helpers and checks three places that must agree: the requests the shadow
 * recorded, the rows ResourcesDatabase stores, and the RecyclerView of active downloads. Database
 * reads go through offMain, and asynchronous results are awaited with waitFor rather than asserted
 * at once. setUp creates the site and grants storage permissions, and tearDown stops the site, so
 * each test gets its own.
 */
package infinity.inc.okdownloader.ui.home.download;

import static infinity.inc.okdownloader.AppDriver.find;
import static infinity.inc.okdownloader.AppDriver.offMain;
import static infinity.inc.okdownloader.AppDriver.row;
import static infinity.inc.okdownloader.AppDriver.showsSnackbar;
import static infinity.inc.okdownloader.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import infinity.inc.okdownloader.AppDriver;
import infinity.inc.okdownloader.IntSizedDownloadManager;
import infinity.inc.okdownloader.MainActivity;
import infinity.inc.okdownloader.R;
import infinity.inc.okdownloader.SiteFolder;
import infinity.inc.okdownloader.data.local.ResourcesDatabase;
import infinity.inc.okdownloader.models.LocalResourceModel;
import infinity.inc.okdownloader.ui.dialogs.remoteresourceselect.RemoteResourceSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IntSizedDownloadManager.class)
public class DownloadTest {

    /**
     * Created fresh in setUp and stopped in tearDown.
     */
    private SiteFolder site;
    /**
     * Each test sets this. Tests that recreate or restart the activity must take it again before
     * using the helpers below.
     */
    private MainActivity activity;
    private DownloadManager downloadManager;

    @Before
    public void setUp() throws Exception {
        site = new SiteFolder();
        Application application = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so code that checks these permissions sees them
        // held.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is the same system service the app gets, so the requests the shadow records are the
        // app's own.
        downloadManager = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @After
    public void tearDown() {
        site.site.stop();
    }

    private DownloadFragment downloadTab() {
        return AppDriver.downloadTab(activity);
    }

    private RemoteResourceSelectDialog typeAndDownload(String address) {
        return AppDriver.typeAndDownload(activity, address);
    }

    /**
     * Loads rows whose status is any of the given DownloadManager status codes, running the query
     * through offMain.
     */
    private List<LocalResourceModel> stored(int... statuses) {
        return AppDriver.offMain(() -> ResourcesDatabase.getInstance().getResourcesDao().loadByStatus(statuses));
    }

    private RecyclerView activeList() {
        return activity.findViewById(R.id.download_recyclerview);
    }

    /**
     * Returns the text of the view with the given id inside the active list's row at that
     * position.
     */
    private String rowText(int position, int id) {
        return ((TextView) row(activeList(), position).findViewById(id)).getText().toString();
    }

    private String field() {
        return ((EditText) activity.findViewById(R.id.home_download_url)).getText().toString();
    }

    @Test
    public void pickingAQualityEnqueuesItStoresItAndListsIt() {
        // Built through a controller rather than AppDriver.start, so the test can recreate the
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        activity = controller.get();
        // typeAndDownload returns the quality dialog, or null when the input is refused; here the
        // dialog must open.
        assertNotNull(typeAndDownload(site.page("talk")));
        // The screen turns while the quality dialog shows: the new screen comes up without it.
        controller.recreate();
        // recreate replaces the activity instance, so the reference is taken again.
        activity = controller.get();
        AppDriver.idle();
        assertNull(find(downloadTab().getChildFragmentManager(), RemoteResourceSelectDialog.class));

        RemoteResourceSelectDialog dialog = typeAndDownload(site.page("clip"));
        View sheet = dialog.requireView();
        TextView title = sheet.findViewById(R.id.dialog_select_resource_title);
        // The dialog fills in the title only after the page's scan ends, so the test polls for it
        // instead of reading it at once.
        waitFor("the scan", () -> "My clip".equals(title.getText().toString()));
        assertEquals("Jane", ((TextView) sheet.findViewById(R.id.dialog_select_resource_author_name)).getText().toString());
        assertNotNull(((android.widget.ImageView) sheet.findViewById(R.id.dialog_select_resource_image)).getDrawable());

        RecyclerView qualities = sheet.findViewById(R.id.dialog_select_resource_items);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < qualities.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) row(qualities, i).findViewById(R.id.dialog_select_resource_item_title)).getText().toString());
        }
        // Labels are read in list order, so position 0, clicked below, is the HD quality.
        assertEquals(List.of("HD 720px", "SD 480px"), labels);
        row(qualities, 0).performClick();
        AppDriver.idle();
        // Picking a quality closes the dialog.
        assertNull(find(downloadTab().getChildFragmentManager(), RemoteResourceSelectDialog.class));

        ShadowDownloadManager shadowManager = shadowOf(downloadManager);
        assertEquals(1, shadowManager.getRequestCount());
        // The row is written asynchronously, so the test polls until exactly one pending row
        // exists.
        waitFor("the stored row", () -> stored(DownloadManager.STATUS_PENDING).size() == 1);
        LocalResourceModel row = stored(DownloadManager.STATUS_PENDING).get(0);
        // The stored row's id is the DownloadManager id, which is what finds the matching request.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowManager.getRequest(row.id));
        assertEquals(site.media("clip-hd.mp4"), request.getUri().toString());
        assertEquals("HD 720px", request.getTitle().toString());
        assertEquals("My clip", request.getDescription().toString());
        List<String> headers = new ArrayList<>();
        for (Pair<String, String> header : request.getRequestHeaders()) {
            headers.add(header.first);
        }
        // Only header names and their order are compared; header values are not checked.
        assertEquals(List.of("user-agent", "referer"), headers);
        // The file name is digits followed by -hd.mp4, for example .../Download/123-hd.mp4, and
        // the stored filePath must be that same path.
        assertTrue(request.getDestination().getPath().matches(".*/Download/\\d+-hd\\.mp4"));
        assertEquals(request.getDestination().getPath(), row.filePath);
        assertEquals(site.page("clip"), row.url);
        assertEquals("My clip", row.title);
        assertEquals("Jane", row.authorName);
        assertEquals("video/mp4", row.type);
        assertNotNull(row.resourceImage2);

        // The active list fills from the stored row asynchronously, so the test waits for one
        // item.
        waitFor("the active list", () -> activeList().getAdapter().getItemCount() == 1);
        assertEquals("My clip", rowText(0, R.id.resource_model_title));
    }

    /**
     * Enqueues a request in the shadow DownloadManager and stores a matching PENDING row, skipping
     * the dialog, so a test can set the request's state before the activity reads it. downloadTime
     * orders the list: the row with 2 shows above the row with 1.
     */
    private long enqueuedAndStored(String file, long downloadTime) {
        long id = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(site.media(file))));
        LocalResourceModel model = new LocalResourceModel();
        model.id = id;
        model.title = file;
        model.status = DownloadManager.STATUS_PENDING;
        model.downloadTime = downloadTime;
        // The insert goes through offMain, like every database access in these tests.
        offMain(() -> {
            ResourcesDatabase.getInstance().getResourcesDao().insert(model);
            return null;
        });
        return id;
    }

    @Test
    public void progressIsShownAndCompletionStoresTheOutcome() throws InterruptedException {
        long done = enqueuedAndStored("clip-hd.mp4", 2);
        long removed = enqueuedAndStored("clip-sd.mp4", 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloadManager).getRequest(done));
        // State is set before the activity starts, so its first poll already sees a running
        // download. With one third of HD_SIZE done, the row must read Downloading 1MB/3MB.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(SiteFolder.HD_SIZE);
        request.setBytesSoFar(SiteFolder.HD_SIZE / 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        activity = controller.get();

        // Row 0 is the one with the later downloadTime (2), which is the running request.
        waitFor("the progress", () -> activeList().getAdapter().getItemCount() == 2
                && rowText(0, R.id.resource_model_progress_text).equals("Downloading 1MB/3MB"));
        // A paused status replaces the progress text with the pause string on a later poll.
        request.setStatus(DownloadManager.STATUS_PAUSED);
        waitFor("the pause", () -> rowText(0, R.id.resource_model_progress_text).equals(activity.getString(R.string.pause)));

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        request.setBytesSoFar(SiteFolder.HD_SIZE);
        // The completion broadcast makes the app store the outcome. After it the successful row
        // leaves the active list, leaving one item.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, done));
        waitFor("the success", () -> stored(DownloadManager.STATUS_SUCCESSFUL).size() == 1
                && activeList().getAdapter().getItemCount() == 1);
        // The stored fileSize equals the request's size, HD_SIZE.
        assertEquals(SiteFolder.HD_SIZE, stored(DownloadManager.STATUS_SUCCESSFUL).get(0).fileSize);

        // A completion carrying the ISDELETED extra is stored as FAILED, and its row leaves the
        // active list, which becomes empty.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, removed).putExtra("ISDELETED", true));
        waitFor("the failure", () -> stored(DownloadManager.STATUS_FAILED).size() == 1
                && activeList().getAdapter().getItemCount() == 0);
        assertEquals(removed, stored(DownloadManager.STATUS_FAILED).get(0).id);

        // Polling stops with the screen, and every answer it read is closed.
        controller.pause().stop().destroy();
        // The cursors list kept by the shadow lets the test count the poll answers and check each
        // one.
        List<Cursor> polls = ((IntSizedDownloadManager) Shadow.extract(downloadManager)).cursors;
        // The first sleep lets a poll already under way finish. The count must then stay the same
        // over the next 700 ms, since the screen is destroyed.
        Thread.sleep(400);
        int pollCount = polls.size();
        Thread.sleep(700);
        assertEquals(pollCount, polls.size());
        for (Cursor cursor : polls) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void wrongInputIsToldAndOpensNoDialog() {
        activity = AppDriver.start(new Intent());
        View window = activity.getWindow().getDecorView();
        // Each case pairs an input with the snackbar text it must show: an empty field, a
        // non-address, and an address that no scanner takes.
        String[][] cases = {
                {"", activity.getString(R.string.empty_url)},
                {"not an address", "Invalid url"},
                {"https://example.com/video/1", activity.getString(R.string.error_unsupported_resource)}};
        for (String[] input : cases) {
            // These inputs are refused before any dialog opens, so typeAndDownload returns null.
            assertNull(typeAndDownload(input[0]));
            waitFor(input[1], () -> showsSnackbar(window, input[1]));
        }

        // An address of the site whose scan fails. The scanner's error shows as a snackbar, and no
        // dialog is left open.
        typeAndDownload(site.page("nope"));
        waitFor("the scanner's error", () -> showsSnackbar(window, "Unsupported"));
        assertNull(find(downloadTab().getChildFragmentManager(), RemoteResourceSelectDialog.class));
        // A page of the site without a video tag is an error of the scan too.
        typeAndDownload("https://ok.ru:" + site.site.getPort() + "/videoembed/clip");
        waitFor("the dialog to close", () -> find(downloadTab().getChildFragmentManager(), RemoteResourceSelectDialog.class) == null);

        // A later valid scan must still fill the title, showing the earlier failures left the tab
        // usable.
        View sheet = typeAndDownload(site.page("clip")).requireView();
        waitFor("a later scan", () -> ((TextView) sheet.findViewById(R.id.dialog_select_resource_title)).getText().length() > 0);
    }

    @Test
    public void sharedTextOrAClipboardAddressFillsTheField() {
        // A share that carries no text leaves the field empty.
        activity = AppDriver.start(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        assertEquals("", field());

        activity = AppDriver.start(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, site.page("talk")));
        assertEquals(site.page("talk"), field());

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // With no shared text, an address on the clipboard fills the field when the activity
        // starts.
        clipboard.setPrimaryClip(ClipData.newPlainText("address", site.page("clip")));
        activity = AppDriver.start(new Intent());
        assertEquals(site.page("clip"), field());
    }
}
