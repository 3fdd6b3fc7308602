package com.privevik.answer.utils;

import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.google.gson.Gson;
import com.privevik.answer.MainApp;
import com.privevik.answer.base.BaseApp;

import java.util.Map;

/**
 * Reads the loaded config (BaseApp.commonConfig) and holds the player's running totals.
 */
public class ConfigUtil {
    /** The balance in cents. */
    public static float redTotal;
    /** Idiom levels passed today, which the withdraw conditions count. */
    public static int currentLevel;

    private static String getSwitch(String name, String defaultValue) {
        CommonConfig config = BaseApp.commonConfig;
        if (config == null || config.getData() == null || config.getData().getSwitchs() == null) {
            return defaultValue;
        }
        Map<String, String> switchs = config.getData().getSwitchs();
        return switchs.containsKey(name) ? switchs.get(name) : defaultValue;
    }

    private static boolean isOn(String name) {
        return "1".equals(getSwitch(name, "0"));
    }

    /** Tool mode: the tool notification and the splash ad instead of the progress bar. */
    public static boolean isToolMode() {
        return isOn("tool_mode");
    }

    /** The reward switch: level rewards, red packets and withdraws. */
    public static boolean isNetEarnOpen() {
        return isOn("net_earn");
    }

    public static boolean isAdEnabled() {
        return isOn("ad");
    }

    public static boolean isSigninOpen() {
        return isOn("signin");
    }

    public static boolean isOutsideAdOpen() {
        return isOn("outside_ad");
    }

    public static boolean isGuideEnabled() {
        return isOn("guide");
    }

    /** Whether the offline-money dialog comes after the intro animation. */
    public static boolean switchModel7() {
        return isOn("model7");
    }

    public static boolean isScenarioMode() {
        return isOn("scenario");
    }

    /** The lock screen's mode: 1 news, 2 content ad, 3 feed ad. */
    public static int getLockerMode() {
        return Integer.parseInt(getSwitch("locker_mode", "1"));
    }

    /** Seconds before the new-user red packet can be closed. */
    public static int getNewuserReward() {
        return Integer.parseInt(getSwitch("newuser_close_time", "3"));
    }

    /** Seconds before the sign-in dialog can be closed. */
    public static int getSigninReward() {
        return Integer.parseInt(getSwitch("signin_close_time", "3"));
    }

    /** True until the new-user red packet has been taken. */
    public static boolean isNewUser() {
        return PrefUtil.get(MainApp.holder.get(), "sp_newuser_withdraw", true);
    }

    public static CommonConfig.DataBean.ActivityBean getActivityBean(String id) {
        CommonConfig config = BaseApp.commonConfig;
        if (config == null || config.getData() == null || config.getData().getActivity() == null) {
            return null;
        }
        for (CommonConfig.DataBean.ActivityBean bean : config.getData().getActivity()) {
            if (id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    public static CommonConfig.DataBean.WithdrawBean getWithdrawConfig(String id) {
        CommonConfig config = BaseApp.commonConfig;
        if (config == null || config.getData() == null || config.getData().getWithdraw() == null) {
            return null;
        }
        for (CommonConfig.DataBean.WithdrawBean bean : config.getData().getWithdraw()) {
            if (id.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    /** Keeps the current config, so a launch after the app is killed in the background has it. */
    public static void onHomeKeyPressed() {
        if (BaseApp.commonConfig != null) {
            PrefUtil.put(MainApp.holder.get(), "sp_local_commonconfig", new Gson().toJson(BaseApp.commonConfig));
        }
    }
}
