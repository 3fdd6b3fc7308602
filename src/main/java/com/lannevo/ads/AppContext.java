package com.lannevo.ads;

import android.app.Application;

/**
 * The application, for code of the ad library that has no context of its own.
 */
public class AppContext {
    private static Application application;

    public static void set(Application app) {
        application = app;
    }
}
