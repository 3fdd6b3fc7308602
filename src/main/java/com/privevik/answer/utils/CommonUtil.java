package com.privevik.answer.utils;

import android.content.Context;

import com.cytalia.uicommon.prefs.PrefUtil;

/**
 * The lock screen's records: which of its screens was shown last ("1" news, "2" content ad, "3"
 * feed ad), when and how often it showed, and its unlocks.
 */
public class CommonUtil {
    public static String getLockerUi(Context context) {
        return PrefUtil.get(context, "app_locker_ui", "1");
    }

    public static void setLockerUi(Context context, String ui) {
        PrefUtil.put(context, "app_locker_ui", ui);
    }

    public static void recordLockerShow(Context context) {
        ScreenManager.recordLockerShowTime(context);
        ScreenManager.incrementTodayLockerShowCount(context);
    }

    public static void recordNewsShow(Context context) {
        String key = DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "today_show_news_num";
        PrefUtil.put(context, key, PrefUtil.get(context, key, 0) + 1);
    }

    /** An unlock counts as an outside page shown, so no other follows right after it. */
    public static void recordUnlock(Context context) {
        ScreenManager.recordOutsideShowTime(context);
    }
}
