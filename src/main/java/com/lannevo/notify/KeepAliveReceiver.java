/*
 * Receiver that calls NotifyService.startToolNoti on the keep-alive action and only logs the msg
 * extra for createGetUpAlarmManager; other actions are logged and otherwise ignored.
 */
package com.lannevo.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import base.common.app.log.Logger2;

public class KeepAliveReceiver extends BroadcastReceiver {

    public final static String TAG = "KeepAliveReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("ScreenManager","KeepAliveReceiver onReceive: " + true);
        // Both checks skip a null intent.
        if (intent != null && "com.lannevo.ctg.keepalive".equals(intent.getAction())) {
            NotifyService.startToolNoti(context);
        }
        if(intent!=null && "createGetUpAlarmManager".equals(intent.getAction())){
            Logger2.log("ScreenManager","KeepAliveReceiver onReceive:"+intent.getAction()+" extra = "+intent.getStringExtra("msg"));
        }
    }
}
