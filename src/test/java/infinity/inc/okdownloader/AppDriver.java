package infinity.inc.okdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import infinity.inc.okdownloader.ui.dialogs.remoteresourceselect.RemoteResourceSelectDialog;
import infinity.inc.okdownloader.ui.home.download.DownloadFragment;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: starts MainActivity, finds its screens, waits for background work.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs work on another thread, as the app does its database work, and returns its result. */
    public static <T> T offMain(Callable<T> work) {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of this type anywhere under the manager, or null. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static DownloadFragment downloadTab(MainActivity activity) {
        return find(activity.getSupportFragmentManager(), DownloadFragment.class);
    }

    /** Types the address into the Download tab and presses Download; returns the dialog it opened. */
    public static RemoteResourceSelectDialog typeAndDownload(MainActivity activity, String address) {
        ((EditText) activity.findViewById(R.id.home_download_url)).setText(address);
        activity.findViewById(R.id.home_download_action).performClick();
        idle();
        return find(downloadTab(activity).getChildFragmentManager(), RemoteResourceSelectDialog.class);
    }

    /** Downloads the page's first quality through the quality dialog. */
    public static void downloadFirstQuality(MainActivity activity, String address) {
        View sheet = typeAndDownload(activity, address).requireView();
        TextView title = sheet.findViewById(R.id.dialog_select_resource_title);
        waitFor("the scan", () -> title.getText().length() > 0);
        row(sheet.findViewById(R.id.dialog_select_resource_items), 0).performClick();
        idle();
    }

    /** Whether a snackbar with this text shows in the window under root. */
    public static boolean showsSnackbar(View root, String text) {
        if (root.getId() == R.id.snackbar_text && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsSnackbar(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the list out and returns the row at position. */
    public static View row(ViewGroup list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }
}
