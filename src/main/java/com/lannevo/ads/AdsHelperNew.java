package com.lannevo.ads;

import android.app.Application;

import base.common.app.log.Logger2;

/**
 * Entry of the ad library: called first from attachBaseContext, it keeps the application for the
 * library's helpers.
 */
public class AdsHelperNew {
    private static boolean initialized;

    public static void init(Application app) {
        if (!initialized) {
            initialized = true;
            AppContext.set(app);
            Logger2.log("AdsHelperNew", "init " + app.getPackageName());
        }
    }
}
