/*
 * Tests for the launch path through SplashAct: the agreement dialog, an AlertDialog prompt, the
 * install report, loading the config, and falling back to the cached config. setUp clears
 * BaseApp.commonConfig, so a non-null value later proves this launch loaded it. It also grants the
 * phone-state and storage permissions, so the only prompt left to accept is the app's own
 * AlertDialog. agreeAndAllow() performs the taps in the order the splash needs: wait for the
 * "ensure" dialog, tap agree, then press the positive button on the latest AlertDialog.
 */
package com.privevik.answer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.AppDriver;
import com.privevik.answer.MainApp;
import com.privevik.answer.R;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.ui.channel.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Holds the same GameServer that AppDriver set up. Its request log is read to find install
     * reports, and its failing path is switched per test.
     */
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Static state survives between tests. Resetting it lets the assertions tell a fresh load
        // apart from an earlier test's config.
        BaseApp.commonConfig = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    private SplashAct agreeAndAllow() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // The "ensure" dialog is posted after setup, so 100 ms of looper time must pass before it
        // can be tapped.
        AppDriver.idle(100);
        AppDriver.tapInDialog(splash, "ensure", R.id.tv_agree);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return splash;
    }

    @Test
    public void firstLaunchAgreesAllowsReportsInstallLoadsConfigAndOpensTheMainScreen() {
        // The request log keeps earlier traffic, so only entries past this count belong to this
        // launch.
        int requestsBefore = server.getRequests().size();
        SplashAct splash = agreeAndAllow();

        MainAct main = AppDriver.waitForStarted(MainAct.class, 20000);
        assertNotNull(main);
        assertTrue(splash.isFinishing());
        // A first launch reports "/user/install" with type=1; the second launch below is expected
        // to send type=2.
        assertTrue(server.getRequests().subList(requestsBefore, server.getRequests().size()).stream()
                .anyMatch(r -> r.startsWith("/user/install") && r.contains("type=1")));
        assertNotNull(BaseApp.commonConfig);
        // The loaded config is also cached in prefs under "sp_local_commonconfig". Checking for
        // "10001" shows the cache holds the server's config and not the empty default.
        assertTrue(PrefUtil.get(MainApp.holder.get(), "sp_local_commonconfig", "").contains("10001"));
        // Agreeing flips "first_install_app" to false. The default true would only come back if
        // the key were never written.
        assertEquals(false, PrefUtil.get(MainApp.holder.get(), "sp_baseinfo_file", "first_install_app", true));

        int secondLaunch = server.getRequests().size();
        // On the second launch no agreement tap is made. Only the AlertDialog prompt is accepted,
        // and the install report is then polled for up to 10000 ms.
        Robolectric.buildActivity(SplashAct.class).setup();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.waitFor(() -> server.getRequests().subList(secondLaunch, server.getRequests().size()).stream()
                .anyMatch(r -> r.startsWith("/user/install") && r.contains("type=2")), 10000));
    }

    @Test
    public void refusingTheAgreementClosesTheSplash() {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        AppDriver.idle(100);
        AppDriver.tapInDialog(splash, "ensure", R.id.tv_disagree);
        assertTrue(splash.isFinishing());
        // Refusing leaves "first_install_app" unwritten, so the read falls back to its default
        // true.
        assertEquals(true, PrefUtil.get(MainApp.holder.get(), "sp_baseinfo_file", "first_install_app", true));
    }

    @Test
    public void aFailedConfigLoadFallsBackToTheCachedConfig() {
        // Seeds the cache with a minimal config whose "signin" switch is "1", so the fallback can
        // be recognised by that value.
        PrefUtil.put(MainApp.holder.get(), "sp_local_commonconfig",
                "{\"status\":\"success\",\"data\":{\"switchs\":{\"signin\":\"1\"}}}");
        // Every request to the config path fails until this is cleared. The finally block clears
        // it even when an assertion throws, so later tests see a working server.
        server.setFailingPath("/config-app/list");
        try {
            agreeAndAllow();
            assertTrue(AppDriver.waitFor(() -> BaseApp.commonConfig != null, 10000));
        } finally {
            server.setFailingPath(null);
        }
        // The live load failed, so the value "1" can only have come from the seeded cache.
        assertEquals("1", BaseApp.commonConfig.getData().getSwitchs().get("signin"));
    }
}
