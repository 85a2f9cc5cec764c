/*
 * Stand-in for the ad service's com.google.android.gms.ads.AdSize (an ad service, not rebuilt
 * here): a banner's height in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
