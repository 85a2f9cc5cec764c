/*
 * Stand-in for the ad service's com.google.android.gms.ads.MobileAds (an ad service, not rebuilt
 * here): starting it needs nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
