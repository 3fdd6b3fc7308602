package com.privevik.answer.ui.locker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.lannevo.ads.intent.ActivityUtils;
import com.lannevo.ads.utils.WakeLockUtil;

import base.common.app.log.Logger2;

/**
 * The lock screen: when the screen goes off, LockerActivity is opened so that it is there when
 * the screen comes back on; when the user unlocks, it is opened with that action, and its slide
 * may lead on to the game. enabled is true while a lock screen is open.
 */
public class ScreenManager {
    public static boolean enabled = false;
    private static BroadcastReceiver screenReceiver;

    public static void init(Context context) {
        if (screenReceiver != null) {
            return;
        }
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    WakeLockUtil.getInstance().acquireWakeLock(context);
                    showLocker(context, intent.getAction());
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    WakeLockUtil.getInstance().releaseWakeLock();
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    showLocker(context, intent.getAction());
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.getApplicationContext().registerReceiver(screenReceiver, filter);
    }

    private static void showLocker(Context context, String action) {
        if (enabled) {
            return;
        }
        enabled = true;
        Logger2.log("ScreenManager", action + ", open the lock screen");
        Intent intent = new Intent(context, LockerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("locker_action", action);
        ActivityUtils.aopJumpActivity(context, intent);
    }

    /** Turns the screen on for the lock screen. */
    @SuppressWarnings("deprecation")
    public static void wakeAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "answer:locker");
        wakeLock.acquire(3000);
    }
}
