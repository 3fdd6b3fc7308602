/*
 * PackageReceiver logs each broadcast it receives, with its action and data, then opens the
 * cleanup guide through ScreenManager whatever the action was.
 */
package com.privevik.answer.ui.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privevik.answer.utils.ScreenManager;

import base.common.app.log.Logger2;

/**
 * An app installed, removed or replaced leads to the cleanup guide.
 */
public class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("ScreenManager", "PackageReceiver: " + intent.getAction() + " " + intent.getDataString());
        ScreenManager.jumpToUninstallCleanup(context);
    }
}
