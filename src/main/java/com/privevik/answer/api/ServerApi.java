/*
 * Every call builds its form from baseParams, adds its own keys and posts it to HOST plus a path
 * through the ApiClient singleton, with the answer parsed as BaseResult. The event, ad and reward
 * reports go through send, so this class does nothing with their answers. Only install reads the
 * status: on "success" it writes the "sp_first_open_app" preference and then tells its caller
 * through InstallCallback. No other state is kept between calls.
 */
package com.privevik.answer.api;

import android.content.Context;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.net.base.BaseResult;
import com.privevik.answer.utils.ChannelUtil;
import com.privevik.answer.utils.ScreenManager;

import java.util.HashMap;
import java.util.Map;

import daemon.common.base.util.ProcessGuard;

/**
 * Reports to the game server: the install, page and ad events, and the rewards a player earns.
 */
public class ServerApi {
    /**
     * Each path is appended to HOST with no separator, so every path constant starts with a slash.
     */
    public static final String HOST = "http://api.quizapp.example";
    public static final String PATH_INSTALL = "/user/install";
    public static final String PATH_EVENT = "/event/add";
    public static final String PATH_AD_EVENT = "/event/ad";
    public static final String PATH_RED_REWARD = "/user/red-reward";

    /**
     * success is called only when the server answered with status "success"; onFailure is called
     * for any other status and for a failed request.
     */
    public interface InstallCallback {
        void success();

        void onFailure();
    }

    /**
     * A fresh map on each call, so callers can add their own keys without touching other requests.
     * A null device id is sent as an empty string, while the user id goes in as ScreenManager
     * returns it, with no such check.
     */
    private static Map<String, String> baseParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        params.put("version", String.valueOf(ProcessGuard.getVersionCode(context)));
        params.put("channel", ChannelUtil.getChannel(context));
        String deviceId = ScreenManager.getDeviceId(context);
        params.put("device_id", deviceId == null ? "" : deviceId);
        params.put("user_id", ScreenManager.getUserId(context));
        return params;
    }

    /**
     * Posts with a plain RequestCallback; used by every report except install.
     */
    private static void send(Context context, String path, Map<String, String> params) {
        ApiClient.getInstance().post(HOST + path, params, BaseResult.class,
                new ApiClient.RequestCallback<>(context));
    }

    /** Reports the install ("1" first open, "2" later opens); once reported, later opens send "2". */
    public static void install(final Context context, String type, final InstallCallback callback) {
        Map<String, String> params = baseParams(context);
        params.put("type", type);
        ApiClient.getInstance().post(HOST + PATH_INSTALL, params, BaseResult.class,
                new ApiClient.RequestCallback<BaseResult>(context) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Comparing from the literal means a null status counts as a failure
                        // instead of throwing. The preference is written before the callback, so
                        // the caller already sees it set.
                        if ("success".equals(result.getStatus())) {
                            PrefUtil.put(context, "sp_first_open_app", "2");
                            callback.success();
                        } else {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onError() {
                        // A request error is handled like a bad status, and the preference is left
                        // unchanged.
                        callback.onFailure();
                    }
                });
    }

    /**
     * Shorthand for reportEvent with source "1".
     */
    public static void addEvent(Context context, String event, String action, String value) {
        reportEvent(context, event, action, value, "1");
    }

    /** A page or action event; source tells where it happened (1 the app, 2 the lock screen). */
    public static void reportEvent(Context context, String event, String action, String value, String source) {
        Map<String, String> params = baseParams(context);
        params.put("event", event);
        params.put("action", action);
        params.put("value", value);
        params.put("source", source);
        send(context, PATH_EVENT, params);
    }

    /**
     * All nine values are sent as given; ecpm and the ids are neither parsed nor checked here.
     */
    public static void addAdEvent(Context context, String event, String action, String position, String unitId,
                                  String scenario, String platformId, String ritId, String adType, String ecpm) {
        Map<String, String> params = baseParams(context);
        params.put("event", event);
        params.put("action", action);
        params.put("position", position);
        params.put("unit_id", unitId);
        params.put("scenario", scenario);
        params.put("platform_id", platformId);
        params.put("rit_id", ritId);
        params.put("ad_type", adType);
        params.put("ecpm", ecpm);
        send(context, PATH_AD_EVENT, params);
    }

    /** Books a reward of the given cents on the server. */
    public static void addRedReward(Context context, String rewardType, int cents) {
        Map<String, String> params = baseParams(context);
        params.put("reward_type", rewardType);
        // The amount goes as whole cents in decimal: 35 cents is sent as "35", with no conversion
        // to yuan.
        params.put("amount", String.valueOf(cents));
        send(context, PATH_RED_REWARD, params);
    }
}
