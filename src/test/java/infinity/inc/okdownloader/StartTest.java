/*
 * Drives the app from its launcher screen. It builds the splash activity and advances the main
 * looper's clock two seconds so the splash's delayed hand-off runs, then starts MainActivity from
 * the intent the splash recorded. It checks the home screen's two tabs and its address field.
 * Native graphics mode lets the final decor view be drawn into a real bitmap, which savePicture
 * writes as a PNG under target/.
 */
package infinity.inc.okdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start job; also the README's start command, which leaves a PNG of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsSplashThenHomeWithBothTabs() throws IOException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.anim_image));
        // idleFor advances the looper's virtual clock, so delayed posts due within two seconds run
        // without real waiting. Without it no next activity would be recorded yet, and next would
        // be null below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash sent is reused, so MainActivity starts just as it would after the
        // hand-off.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.home_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_download), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.tab_history), tabs.getTabAt(1).getText().toString());
        assertNotNull(main.findViewById(R.id.home_download_url));
        savePicture(main.getWindow().getDecorView(), new File("target/start-screen.png"));
    }

    private static void savePicture(View view, File file) throws IOException {
        // setup() has already laid out the decor view, so its width and height give the bitmap
        // size; createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}
