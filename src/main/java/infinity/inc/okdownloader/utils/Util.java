/*
 * Static helpers used across the app: building a randomized desktop browser user agent, fetching
 * images over HTTP and converting bitmaps to and from JPEG bytes, showing colored snackbars,
 * requesting storage permissions, storing strings in one private preferences file, and saving and
 * applying the app locale. The locale methods build on the preference helpers: updateLocale saves
 * the language code under the "locale" key, and getLocale and loadLocale read it back. Download
 * events go out as broadcasts whose actions are the public constants here, so receivers must
 * register for the same strings.
 */
package infinity.inc.okdownloader.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.BasePermissionListener;

import infinity.inc.okdownloader.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Util {

    public static final String ACTION_DOWNLOAD_STARTED = "ACTION_DOWNLOAD_STARTED";
    public static final String ACTION_RELOAD_BY_URL = "SN_RELOAD_BY_URL";


    /**
     * Every preference helper reads and writes this one file in private mode.
     */
    private static final String SHARED_PREFERENCES = "SN_DOWNLOADER_SHARED_PREFERENCES";
    /**
     * Platform fragments for the parenthesized part of the user agent; getUserAgent picks one per
     * call.
     */
    private static final String[] OS = {"Macintosh; Intel Mac OS X 10_15_7",
            "Macintosh; Intel Mac OS X 10_15_5",
            "Macintosh; Intel Mac OS X 10_11_6",
            "Macintosh; Intel Mac OS X 10_6_6",
            "Macintosh; Intel Mac OS X 10_9_5",
            "Macintosh; Intel Mac OS X 10_10_5",
            "Macintosh; Intel Mac OS X 10_7_5",
            "Macintosh; Intel Mac OS X 10_11_3",
            "Macintosh; Intel Mac OS X 10_10_3",
            "Macintosh; Intel Mac OS X 10_6_8",
            "Macintosh; Intel Mac OS X 10_10_2",
            "Macintosh; Intel Mac OS X 10_10_3",
            "Macintosh; Intel Mac OS X 10_11_5",
            "Windows NT 10.0; Win64; x64",
            "Windows NT 10.0; WOW64",
            "Windows NT 10.0"};

    /**
     * Builds a new string on each call, so repeated calls usually differ.
     */
    public static String getUserAgent() {
        double n;
        // Math.random() is in [0,1), so floor(n) is always a valid index from 0 to OS.length - 1.
        n = Math.random() * OS.length;
        String os = OS[(int) Math.floor(n)];
        n = Math.random() * 3;
        // Casting truncates, giving major 85 to 87; likewise build falls in 4100 to 4289 and patch
        // in 140 to 189, e.g. a random 0.5 gives build 4195.
        int major = (int) (n + 85);
        n = Math.random() * 190;
        int build = (int) (n + 4100);
        n = Math.random() * 50;
        int patch = (int) (n + 140);
        return String.format("Mozilla/5.0 (%s) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/%s.0.%s.%s Safari/537.6",
                os, major, build, patch);
    }

    /**
     * Overload that sends no extra request headers.
     */
    public static Bitmap loadImage(String address) throws IOException {
        return loadImage(address, new HashMap<>());
    }

    /**
     * Fetches and decodes the image synchronously, so it blocks the calling thread until the
     * response is read.
     */
    public static Bitmap loadImage(String address, Map<String, String> headers) throws IOException {
        URL url = new URL(address);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Headers have to be added before connect(), after which request properties can no longer
        // be set.
        for (String key : headers.keySet()) {
            connection.addRequestProperty(key, headers.get(key));
        }
        connection.connect();
        Bitmap image = null;
        // Any status other than 200 yields null; decodeStream also returns null for data it can't
        // decode.
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            image = BitmapFactory.decodeStream(new BufferedInputStream(connection.getInputStream()));
        }
        connection.disconnect();
        return image;
    }

    /**
     * Encodes as JPEG at quality 100, so any transparency is lost; fromBytes reverses the
     * conversion.
     */
    public static byte[] toBytes(Bitmap src) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    public static Bitmap fromBytes(byte[] byteArray) {
        // An empty array gives null without calling the decoder.
        if (byteArray.length > 0) {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        return null;
    }


    /**
     * Returns o as a T, or null if it isn't one; a null o also yields null, since Class.cast
     * accepts null.
     */
    public static <T> T convertInstanceOfObject(Object o, Class<T> clazz) {
        try {
            return clazz.cast(o);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static void errorMessage(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        // Context.getColor exists only from API 23, so older devices keep the default snackbar
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            snackbar.setBackgroundTint(v.getContext().getColor(R.color.red));
            snackbar.setTextColor(v.getContext().getColor(R.color.white));
        }
        snackbar.show();
    }

    /**
     * Same as errorMessage but with the primary color as background.
     */
    public static void successMessage(View v, String message) {
        Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_SHORT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            snackbar.setBackgroundTint(v.getContext().getColor(R.color.colorPrimary));
            snackbar.setTextColor(v.getContext().getColor(R.color.white));
        }
        snackbar.show();
    }


    /**
     * Asks for read and then write storage access separately, each only when not yet granted;
     * below API 23 these are granted at install time, so nothing is asked.
     */
    public static void checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The base listener takes no action on the result, so callers can't learn the
                // outcome from here.
                Dexter.withContext(context).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new BasePermissionListener()).check();
            }
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new BasePermissionListener()).check();
            }
        }
    }



    /**
     * A missing key gives an empty string, which getLocale treats as no saved choice.
     */
    public static String getPreferencesValue(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, Activity.MODE_PRIVATE);
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, "");
        }
        return "";
    }

    /**
     * apply() writes asynchronously, so the value is visible to readers at once but may reach disk
     * later.
     */
    public static void setPreferencesValue(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * Falls back to the current default locale when no language is saved; a saved code such as
     * "fr" yields a locale with no country.
     */
    public static Locale getLocale(Context context) {
        String lang = Util.getPreferencesValue(context, "locale");
        Locale myLocale;
        if (lang != null) {
            if (lang.length() > 0) {
                myLocale = new Locale(lang);
            } else {
                myLocale = Locale.getDefault();
            }
        } else {
            myLocale = Locale.getDefault();
        }
        return myLocale;
    }

    public static void updateLocale(Context context, Locale myLocale) {
        // Setting the JVM default lets loadLocale later see that this locale is already applied.
        Locale.setDefault(myLocale);
        Configuration config = context.getResources().getConfiguration();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        config.setLocale(myLocale);
        // Updates the configuration of this context's resources, so strings loaded afterward use
        // the new language.
        context.getResources().updateConfiguration(config, dm);
        // Only the language code is saved, so a country part such as the GB in en_GB is dropped on
        // the next load.
        setPreferencesValue(context, "locale", myLocale.getLanguage());
    }


    /**
     * Does nothing when the saved language already matches the default, so repeat calls after the
     * first change cost only a preference read.
     */
    public static void loadLocale(Context context) {
        Locale locale = getLocale(context);
        if (!locale.getLanguage().equals(Locale.getDefault().getLanguage())) {
            updateLocale(context, locale);
        }
    }

    /**
     * Receivers read the id from the long extra "downloadId".
     */
    public static void sendDownloadStarted(Context context, long downloadId) {
        Intent intent = new Intent(ACTION_DOWNLOAD_STARTED);
        intent.putExtra("downloadId",downloadId);
        context.sendBroadcast(intent);
    }

    /**
     * Receivers read the address from the string extra "download_url".
     */
    public static void sendReload(Context context, String url) {
        Intent intent = new Intent(ACTION_RELOAD_BY_URL);
        intent.putExtra("download_url",url);
        context.sendBroadcast(intent);
    }


}
