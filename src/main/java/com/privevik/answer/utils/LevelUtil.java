package com.privevik.answer.utils;

import android.content.Context;

import com.cytalia.uicommon.prefs.PrefUtil;

/**
 * The player's grade: one grade for every ten idiom levels passed ("channel_idiom_level_num").
 */
public class LevelUtil {
    private static final int LEVELS_PER_GRADE = 10;

    public static int getLevel(Context context) {
        int idiomLevel = PrefUtil.get(context, "channel_idiom_level_num", 1);
        return (idiomLevel - 1) / LEVELS_PER_GRADE + 1;
    }

    /** True when reaching idiomLevel starts a new grade. */
    public static boolean isUpgradeLevel(Context context, int idiomLevel) {
        return idiomLevel > 1 && (idiomLevel - 1) % LEVELS_PER_GRADE == 0;
    }
}
