/*
 * Runs as a foreground service whose ongoing, low-importance notification opens SplashAct when
 * tapped. startToolNoti chooses the start call by platform level and logs any failure instead of
 * throwing. Each onStartCommand builds the channel and the notification again and posts them under
 * one fixed id.
 */
package com.lannevo.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.privevik.answer.R;
import com.privevik.answer.ui.SplashAct;

import base.common.app.log.Logger2;

/**
 * Foreground service that keeps the tool notification up; tapping it opens the app.
 */
public class NotifyService extends Service {
    /**
     * Because the id is fixed, each start replaces the notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "tool_notification";

    public static void startToolNoti(Context context) {
        Intent intent = new Intent(context, NotifyService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started this way must call startForeground soon after, and
                // onStartCommand does that.
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            // Start limits can make either call throw; the failure is only logged.
            Logger2.log("NotifyService", "startToolNoti: " + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists again leaves the settings the user has changed.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashAct.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.tool_notification_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY asks the system to restart the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Nothing binds to this service; it is only started.
        return null;
    }
}
