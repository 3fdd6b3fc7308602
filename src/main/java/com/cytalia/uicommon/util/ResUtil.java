package com.cytalia.uicommon.util;

import android.content.Context;

/**
 * Resource strings filled with format arguments.
 */
public class ResUtil {
    public static String getString(Context context, int resId, Object... args) {
        return String.format(context.getResources().getString(resId), args);
    }
}
