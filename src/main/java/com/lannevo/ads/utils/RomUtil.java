/*
 * Compares the build's manufacturer name with "vivo", ignoring case.
 */
package com.lannevo.ads.utils;

import android.os.Build;

/**
 * The phone maker's system.
 */
public class RomUtil {
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
