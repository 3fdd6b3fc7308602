package com.lannevo.ads.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a page from any context: outside an activity it gets a task of its own.
 */
public class ActivityUtils {
    public static void aopJumpActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
