package com.alnonex.doodlecamera.listner;

/**
 * Told when the interstitial has closed, or at once when none was shown.
 */
public interface onFullAdClick {
    void onAdClose();
}
