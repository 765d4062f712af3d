/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members the app calls. It
 * loads no ad; a listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
