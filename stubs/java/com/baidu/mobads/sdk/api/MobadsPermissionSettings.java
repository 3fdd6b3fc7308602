/* Stand-in for the Baidu content SDK (not served by any registry): a plain list of content items. */
package com.baidu.mobads.sdk.api;

/** Which device data the SDK may read. */
public class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;
    private static boolean storage;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }
}
