/*
 * Process-wide holder for one partial wake lock: getInstance lazily creates a single instance with
 * double-checked locking, and the acquire and release methods manage the lock it stores.
 */
package com.lannevo.ads.utils;

import android.content.Context;
import android.os.PowerManager;

import base.common.app.log.Logger2;

public class WakeLockUtil {

    private PowerManager.WakeLock wakeLock;

    private volatile static WakeLockUtil instance;

    public static WakeLockUtil getInstance() {
        if (instance == null) {
            synchronized (WakeLockUtil.class) {
                if (instance == null) {
                    instance = new WakeLockUtil();
                }
            }
        }
        return instance;
    }

    public void acquireWakeLock(Context context) {
        // Acquires only when no lock is stored, so repeated calls do not stack; the tag is the
        // calling context's class name.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                    context.getClass().getCanonicalName());
            if (null != wakeLock) {
                Logger2.log("ScreenManager", "call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    //释放设备电源锁
    public void releaseWakeLock() {
        // Nulling after release lets the next acquire create a fresh lock.
        if (null != wakeLock && wakeLock.isHeld()) {
            Logger2.log("ScreenManager", "call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }
}
