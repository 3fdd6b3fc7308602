/*
 * Robolectric tests that drive the app's outside-the-app screens through system broadcasts and
 * direct calls. Each test then checks the activities, views, prefs, services and notifications
 * that result. setUp calls AppDriver.server() first, then AppDriver.loadConfig(), and keeps the
 * application in app for every test. The lock-screen tests read the feed texts and views the
 * screen puts up. The guide tests steer their limits through PrefUtil values and read the next
 * started activity after each broadcast.
 */
package com.privevik.answer.ui.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.google.gson.Gson;

import com.lannevo.notify.KeepAliveReceiver;
import com.lannevo.notify.NotifyService;
import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.channel.common.CommonNotice;
import com.privevik.answer.utils.DateUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class OutsideTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The second content test reuses this same server object to make one request path fail, so
        // it must exist before loadConfig runs.
        AppDriver.server();
        app = RuntimeEnvironment.getApplication();
        AppDriver.loadConfig();
    }

    /**
     * Fakes one horizontal drag at y=500: down at x=10, two moves 50 ms apart, then up at
     * x=10+distance, all sharing downTime t. For example, distance 40 moves through x=30 and ends
     * at x=50.
     */
    private static void slide(View view, float distance) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + distance / 2, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10 + distance, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10 + distance, 500, 0));
    }

    @Test
    public void screenOffOpensTheLockScreenInTheConfiguredModeAndSlidingUnlocks() {
        ScreenManager.init(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppDriver.idle(100);
        LockerActivity locker = (LockerActivity) AppDriver.startNext();
        assertNotNull(locker);
        // In the default mode the news container must show within 5000 ms while the ad container
        // stays gone.
        assertTrue(AppDriver.waitFor(() -> locker.findViewById(R.id.rl_newscpuad_container).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, locker.findViewById(R.id.rl_ad_container).getVisibility());
        ((ViewPager) locker.findViewById(R.id.vp_locker_container)).setCurrentItem(1);
        AppDriver.idle(500);
        // Page 1 must hold the first item of channel 1001, in the "频道<id> · 内容 <n>" form the feed
        // view builds.
        assertTrue(AppDriver.texts(locker).contains("频道1001 · 内容 1"));
        View root = locker.findViewById(R.id.slidingLayout);
        // A 40-pixel drag is too short, so the activity must still be running afterwards.
        slide(root, 40);
        AppDriver.idle(500);
        assertTrue(!locker.isFinishing());
        // A drag of 60% of the root's width is long enough to finish the lock screen.
        slide(root, root.getWidth() * 0.6f);
        AppDriver.idle(500);
        assertTrue(locker.isFinishing());
    }

    @Test
    public void theContentModeShowsTheContentViewFromTheCachedConfig() throws Exception {
        // Mode "2" is set in the in-memory config and saved as JSON under sp_local_commonconfig.
        // The config request is then made to fail, so the screen can only get this mode from the
        // saved copy.
        BaseApp.commonConfig.getData().getSwitchs().put("locker_mode", "2");
        PrefUtil.put(app, "sp_local_commonconfig", new Gson().toJson(BaseApp.commonConfig));
        AppDriver.server().setFailingPath("/config-app/list");
        try {
            LockerActivity locker = Robolectric.buildActivity(LockerActivity.class).setup().get();
            ViewGroup container = locker.findViewById(R.id.fl_cpuad_container);
            assertTrue(AppDriver.waitFor(() -> container.getVisibility() == View.VISIBLE, 5000));
            AppDriver.idle(100);
            // The content mode must place the feed view as the container's first child.
            assertTrue(container.getChildAt(0) instanceof CpuAdView);
        } finally {
            // Clearing the failing path in finally keeps later tests from seeing a broken config
            // request even when an assertion fails.
            AppDriver.server().setFailingPath(null);
        }
    }

    @Test
    public void unlockingOpensTheGameOnceWithinTheGuideLimits() {
        // The counter key is today's date plus "_show_dialog_num", so it counts unlock guides for
        // the current day only.
        String count = DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "_show_dialog_num";
        PrefUtil.put(app, count, 2);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppDriver.idle(100);
        // With the count at 2, unlocking starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        PrefUtil.put(app, count, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppDriver.idle(100);
        // With the count at 0, unlocking opens MainAct and raises the count to 1, after which a
        // further unlock starts nothing.
        assertEquals(MainAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, (int) PrefUtil.get(app, count, 0));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppDriver.idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAppInstalledOpensTheCleanupGuideOnceWithinItsInterval() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        app.sendBroadcast(added);
        AppDriver.idle(100);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(CommonNotice.class.getName(), opened.getComponent().getClassName());
        assertEquals("uninstall", opened.getStringExtra("outside_action"));
        // The guide activity is created and resumed from the started intent before the package is
        // added again; the second broadcast must then start no activity.
        Robolectric.buildActivity(CommonNotice.class, opened).setup();

        app.sendBroadcast(added);
        AppDriver.idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theToolNotificationIsPostedAndKeepAliveStartsItAgain() {
        NotifyService.startToolNoti(app);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), service.getComponent().getClassName());
        // startToolNoti only asks for the service to start, so the test builds the service from
        // that intent and runs one start command with flags 0 and startId 1.
        NotifyService started = Robolectric.buildService(NotifyService.class, service).create().startCommand(0, 1).get();
        Notification notification = shadowOf(started).getLastForegroundNotification();
        assertNotNull(notification);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, the one the service put in the foreground.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // The receiver is called directly with the keep-alive action, and it must request
        // NotifyService again.
        new KeepAliveReceiver().onReceive(app, new Intent("com.lannevo.ctg.keepalive"));
        assertEquals(NotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
