/*
 * Reads the QD_CHANNEL_ID meta-data from the app's own manifest and returns it as text, whatever
 * its stored type; a number 12 comes back as "12".
 */
package com.privevik.answer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the manifest's QD_CHANNEL_ID meta-data.
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("QD_CHANNEL_ID") != null) {
                return String.valueOf(info.metaData.get("QD_CHANNEL_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Missing meta-data, a missing key or a failed lookup all give the empty string, so
        // callers never get null.
        return "";
    }
}
