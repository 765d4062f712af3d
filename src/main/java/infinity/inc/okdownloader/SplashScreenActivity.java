/*
 * Schedules the switch once, on a main-looper Handler, after a fixed delay.
 */
package infinity.inc.okdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import infinity.inc.okdownloader.databinding.ActivitySplashScreenBinding;

/**
 * The launcher: shows the splash for a moment, then opens MainActivity.
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before MainActivity starts.
     */
    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashScreenBinding.inflate(getLayoutInflater()).getRoot());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing takes the splash off the back stack, so Back from MainActivity leaves the
            // app instead of returning here.
            finish();
        }, SPLASH_MILLIS);
    }
}
