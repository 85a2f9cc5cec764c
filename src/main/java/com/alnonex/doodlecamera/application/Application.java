/*
 * Keeps app-wide state: a Bitmap handed between screens, one banner AdView and one interstitial
 * ad, all created when the process starts. onCreate starts the ads SDK, begins the banner load and
 * asks for the first interstitial. Screens later move the shared banner into their own layout with
 * loadAd and learn its load state through AdsCallBack or isAdLoaded. loadInterstitial shows a
 * ready interstitial only on every second call, tracked by a flag in shared preferences, and once
 * a shown ad closes a fresh one is requested.
 */
package com.alnonex.doodlecamera.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.listner.onFullAdClick;

import java.security.MessageDigest;
import java.util.Locale;

public class Application extends android.app.Application {

    Bitmap tempBitmap;
    InterstitialAd interstitialAd;
    AdView adView;
    AdsCallBack adsCallBackListner;
    private String admobappid;
    private String admobbannerid;
    private String fullAdid;

    public void setTempBitmap(Bitmap tempBitmap) {
        this.tempBitmap = tempBitmap;
    }

    public Bitmap getTempBitmap() {
        return tempBitmap;
    }

    onFullAdClick onFullAdClickListner;
    /**
     * Set by the banner listener: true after a load succeeds, false after one fails, and false
     * before any result arrives.
     */
    private boolean adLoaded;
    String deviceID = "";


    @Override
    public void onCreate() {
        // The ad unit IDs come from string resources and are read first because the banner and the
        // interstitial below need them.
        admobappid = getString(R.string.admobAppId);
        admobbannerid = getString(R.string.bannerAds);
        fullAdid = getString(R.string.fullAds);
        super.onCreate();
        MobileAds.initialize(this, admobappid);
        adView = new AdView(Application.this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(admobbannerid);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceID)
                .build();
        adView.loadAd(adRequest);

        // Only the load and failure callbacks change state; they update adLoaded and forward the
        // result to whichever AdsCallBack requestAd last registered.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adLoaded = false;
                if (adsCallBackListner != null)
                    adsCallBackListner.checkAdLoaded(false);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoaded = true;
                if (adsCallBackListner != null)
                    adsCallBackListner.checkAdLoaded(true);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        requestForAdMobInterstitial(fullAdid);
    }

    public void setAdCloseCallback(onFullAdClick onFullAdClick) {
        this.onFullAdClickListner = onFullAdClick;
    }

    /**
     * Replaces the interstitial with a new instance and starts loading it; until that finishes
     * isLoaded is false, so loadInterstitial treats it as not ready without requesting again.
     */
    private void requestForAdMobInterstitial(String admobInterstitialAdid) {
        try {
            this.fullAdid = admobInterstitialAdid;
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(admobInterstitialAdid);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(deviceID)
                    .build();
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Dropping the failed instance lets the next loadInterstitial call see null
                    // and request a new ad.
                    interstitialAd = null;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // A closed interstitial is not shown again, so it is dropped, the waiting
                    // screen is released through onAdClose, and the next ad starts loading.
                    interstitialAd = null;
                    if (onFullAdClickListner != null)
                        onFullAdClickListner.onAdClose();
                    requestForAdMobInterstitial(fullAdid);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void savePrefernce(boolean isShow) {
        SharedPreferences mPrefs = getSharedPreferences("DoodlePref", MODE_PRIVATE);
        SharedPreferences.Editor mPrefsEditor = mPrefs.edit();
        mPrefsEditor.putBoolean("showAds", isShow);
        mPrefsEditor.commit();
    }

    public boolean getPrefernce() {
        SharedPreferences mPrefs = getSharedPreferences("DoodlePref", MODE_PRIVATE);
        return mPrefs.getBoolean("showAds", false);

    }

    /**
     * With a ready ad the showAds flag alternates: from its default false, the first call skips
     * the ad, releases the listener at once and sets the flag true; the second call shows the ad
     * and sets it false, and the listener is then released from onAdClosed. Returns true whenever
     * an ad was ready, shown or not.
     */
    public boolean loadInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            if (getPrefernce()) {
                savePrefernce(false);
                interstitialAd.show();
            } else {
                if (onFullAdClickListner != null)
                    onFullAdClickListner.onAdClose();
                savePrefernce(true);
            }
            return true;
        } else {
            // An ad that is still loading is left to finish; a new one is asked for only when
            // there is none.
            if (interstitialAd == null)
                requestForAdMobInterstitial(fullAdid);
            if (onFullAdClickListner != null)
                onFullAdClickListner.onAdClose();
            return false;
        }
    }

    /**
     * Hashes the device's ANDROID_ID with MD5 and returns it as 32 uppercase hex digits; OR-ing
     * 0x100 before taking characters 1 and 2 keeps a leading zero, so byte 0x0A gives "10a" and
     * then "0a". Any exception yields an empty string.
     */
    public static final String getTestDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            byte[] bytes = deviceId.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                sb.append(Integer.toHexString(digest[i] & 0xFF | 0x100).substring(1, 3));
            }
            return sb.toString().toUpperCase(Locale.getDefault());
        } catch (Exception e) {
            return "";
        }
    }

    public void loadAd(LinearLayout adContainer) {
        // A View can have only one parent, so the shared banner is detached from its previous
        // container before being added here.
        if (adView.getParent() != null)
            ((ViewGroup) adView.getParent()).removeView(adView);
        adContainer.addView(adView);
    }

    public void requestAd(AdsCallBack adsCallBack) {
        // Replaces any earlier callback; the result of this new request reaches it through the
        // banner listener.
        this.adsCallBackListner = adsCallBack;
        adView.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public interface AdsCallBack {
        void checkAdLoaded(boolean requestAd);
    }
}
