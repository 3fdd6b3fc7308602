/*
 * Process-wide holder of a single GMSplashAd: loadAd builds one for a code id, attaches the show
 * listener and starts loading with the given callback, getSplashAd hands it out for showing, and
 * release destroys and clears it.
 */
package com.quavevia.gromoread.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.quavevia.gromoread.util.AdLog;

/**
 * Holds the one splash ad: loads it for a unit, and keeps it until it is shown or released.
 */
public class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();
    private GMSplashAd splashAd;

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    public void loadAd(Activity activity, String adUnitId, String appId, String codeId, ViewGroup container,
                       GMSplashAdListener listener, GMSplashAdLoadCallback loadCallback) {
        // adUnitId and appId go only to this log line; the ad itself is built from codeId alone.
        AdLog.info("SplashAdManager", "load " + adUnitId + " app " + appId + " code " + codeId);
        splashAd = new GMSplashAd(activity, codeId);
        splashAd.setAdSplashListener(listener);
        splashAd.loadAd(loadCallback);
    }

    public void release() {
        if (splashAd != null) {
            splashAd.destroy();
            // Clearing the field makes a second release do nothing and getSplashAd return null
            // afterwards.
            splashAd = null;
        }
    }
}
