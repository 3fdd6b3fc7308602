/*
 * Runs the whole startup path once under Robolectric on a 720x1280 dp xhdpi screen with native
 * graphics, so views really draw. launch accepts the agreement and permission dialogs, waits for
 * the splash progress to reach 50%, then follows started activities until MainAct; tour then walks
 * from MainAct to its pages, the withdraw pages and the lock screen. Every stop goes through show
 * under a numbered name, so the pictures sort in visiting order.
 */
package com.privevik.answer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.privevik.answer.ui.SplashAct;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.locker.ScreenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app the way a user does: the server stand-in, then SplashAct. It accepts the
 * agreement and the permissions, follows each started activity to the main screen, and prints
 * each screen's texts and writes its picture to target/screens/. Run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static void show(Activity activity, String name) throws Exception {
        // The name doubles as the picture file name under target/screens.
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : AppDriver.texts(activity)) {
            // Newlines are flattened so each on-screen text prints as one indented line.
            System.out.println("   " + text.replace('\n', ' '));
        }
        System.out.println("   picture: " + AppDriver.screenshot(activity, name));
    }

    @Test
    public void launch() throws Exception {
        AppDriver.server();
        System.out.println("server stand-in at answer.api=" + System.getProperty("answer.api"));
        // Both permissions are granted up front, so the app's checks for them succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE");
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // Half a second of looper time lets the agreement dialog appear before its texts are read.
        AppDriver.idle(500);
        show(splash, "01_agreement");
        AppDriver.tapInDialog(splash, "ensure", R.id.tv_agree);
        show(splash, "02_permissions");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 15 s until the progress view exists and a text reading exactly "50%" is on
        // screen.
        AppDriver.waitFor(() -> splash.getWindow().getDecorView().findViewById(R.id.tv_process) != null
                && AppDriver.texts(splash).contains("50%"), 15000);
        show(splash, "03_splash");
        Activity current = splash;
        int step = 4;
        while (!(current instanceof MainAct)) {
            final Activity from = current;
            // Up to 20 s for the current screen to start another one; a missing next screen fails
            // the run with the screen it stalled on.
            Activity next = AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication())
                    .peekNextStartedActivity() != null, 20000) ? AppDriver.startNext() : null;
            if (next == null) {
                throw new AssertionError("no screen followed " + from.getClass().getSimpleName());
            }
            current = next;
            // Three seconds of looper time lets the new screen load and draw before it is
            // captured.
            AppDriver.idle(3000);
            // Two-digit numbering keeps file order: step 4 on MainAct gives "04_MainAct".
            show(current, String.format("%02d_%s", step++, current.getClass().getSimpleName()));
        }
        // The condition never holds, so this only lets 3 s of real time pass while the looper
        // runs, giving popups time to appear.
        AppDriver.waitFor(() -> false, 3000);
        // step is not incremented, so the popup picture shares the number of the screen it covers.
        show(current, String.format("%02d_%s_popup", step, current.getClass().getSimpleName()));
        tour((MainAct) current);
    }

    /** Opens each page from the main screen as a user taps its button, and shows it. */
    private static void tour(MainAct main) throws Exception {
        // The offline dialog must be closed first, then the new-user red bag dialog that shows
        // behind it.
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.iv_close);
        AppDriver.idle(500);
        show(main, "10_newuser_redbag");
        AppDriver.tapInDialog(main, "newuser_radbag_fragment", R.id.iv_close);
        AppDriver.idle(500);
        // From here names are fixed numbers from 10 upward, independent of how many screens launch
        // passed through.
        show(main, "11_main_game");
        visit(main, R.id.iv_answer, "12_coupon_quiz", 2000);
        visit(main, R.id.iv_swipe, "13_video_feed", 3000);
        visit(main, R.id.iv_settings, "14_settings", 500);
        // Withdraw is opened by hand because the following visits start from the withdraw page,
        // not from MainAct.
        main.findViewById(R.id.rl_withdraw).performClick();
        Activity withdraw = AppDriver.startNext();
        AppDriver.idle(2000);
        show(withdraw, "15_withdraw");
        visit(withdraw, R.id.tv_withdraw_record, "16_withdraw_records", 2000);
        visit(withdraw, R.id.ll_reward_detail, "17_reward_details", 2000);
        visit(withdraw, R.id.ll_rule_detail, "18_withdraw_rules", 500);
        // The screen manager is set up here so the screen-off broadcast below has a receiver.
        ScreenManager.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The short idle delivers the broadcast; the activity it starts is taken as the lock
        // screen.
        AppDriver.idle(100);
        Activity locker = AppDriver.startNext();
        AppDriver.idle(2000);
        show(locker, "19_lock_screen");
    }

    private static void visit(Activity from, int button, String name, long settleMillis) throws Exception {
        from.findViewById(button).performClick();
        // The page is whatever the tap started; its settle time is chosen per page by the caller.
        Activity page = AppDriver.startNext();
        AppDriver.idle(settleMillis);
        show(page, name);
    }
}
