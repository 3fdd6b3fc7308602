package com.quavevia.gromoread.util;

import android.content.Context;

import com.cytalia.uicommon.prefs.PrefUtil;

import java.util.UUID;

/**
 * The user id passed to ad requests: made once and kept in preferences.
 */
public class AdUserUtil {
    private static final String KEY = "ad_user_id";

    public static void init(Context context) {
        if (PrefUtil.get(context, KEY, "").isEmpty()) {
            PrefUtil.put(context, KEY, UUID.randomUUID().toString());
        }
    }

    public static String getUserId(Context context) {
        init(context);
        return PrefUtil.get(context, KEY, "");
    }
}
