/* Stand-in for the GroMore mediation SDK (not served by any registry): a plain ad that loads at once. */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK entry: initialize loads the config at once; ads load on the main looper, and fail when
 * the device has no network.
 */
public class GMMediationAdSdk {
    private static Context appContext;
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> CALLBACKS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, String appId) {
        appContext = context.getApplicationContext();
        MAIN.post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback callback : new ArrayList<>(CALLBACKS)) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        CALLBACKS.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }

    /** Runs onLoad on the main looper, or onFail with an error when there is no network. */
    public static void load(Context context, Runnable onLoad, java.util.function.Consumer<AdError> onFail) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            MAIN.post(() -> onFail.accept(new AdError(-1, "no network")));
        } else {
            MAIN.post(onLoad);
        }
    }
}
