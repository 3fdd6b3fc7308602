package com.lannevo.ads;

import android.app.Application;

import base.common.app.log.Logger2;

/**
 * Entry of the ad library: called first from attachBaseContext, once per process.
 */
public class AdsHelperNew {
    private static boolean initialized;

    public static void init(Application app) {
        if (!initialized) {
            initialized = true;
            Logger2.log("AdsHelperNew", "init " + app.getPackageName());
        }
    }
}
