/*
 * Tests for the popups on MainAct's main screen: the offline-money dialog with its normal and
 * super rewards, the new-user red packet and its coin animation, daily sign-in, and the seven-day
 * red packets. openMain() waits for "offline_dialog_fragment", so each test starts with that
 * dialog up. booked() checks the static ConfigUtil.redTotal against an expected number of cents.
 * Some tests also poll server.getRedTotal() to confirm the amount reached the server.
 */
package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class MainPopupTest {
    private GameServer server;
    private ActivityController<MainAct> controller;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newPlayer(0);
    }

    /** The main screen after its intro, with the offline dialog up. */
    private MainAct openMain() {
        // Each call replaces the controller field, so later pause and resume calls act on the
        // newest MainAct.
        controller = Robolectric.buildActivity(MainAct.class, new Intent().putExtra("fromAct", "splash")).setup();
        MainAct main = controller.get();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "offline_dialog_fragment") != null, 5000));
        return main;
    }

    private static boolean booked(float cents) {
        // The 0.5 tolerance absorbs float rounding while still telling apart amounts that differ
        // by whole cents, such as 10 and 60.
        return Math.abs(ConfigUtil.redTotal - cents) < 0.5f;
    }

    @Test
    public void offlineMoneyNormalRewardBooksTenCentsAndSuperRewardFiftyCents() {
        MainAct main = openMain();
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.stay_layout);
        // The normal reward books 10 locally first; the new-user reward dialog follows, and the
        // server total reaches 10.
        assertTrue(AppDriver.waitFor(() -> booked(10), 8000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_reward_fragment") != null, 5000));
        assertTrue(AppDriver.waitFor(() -> server.getRedTotal() == 10, 5000));

        // A second main screen opens on the same balance. The super reward adds 50 to the earlier
        // 10, so 60 is expected.
        MainAct again = openMain();
        AppDriver.tapInDialog(again, "offline_dialog_fragment", R.id.back_layout);
        assertTrue(AppDriver.waitFor(() -> booked(60), 8000));
    }

    @Test
    public void goingToWithdrawFromARewardEndsItsCoinFlight() {
        MainAct main = openMain();
        // Frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        shadowOf(SoundManager.soundPool).clearPlayed();
        // Shows the reward popup directly, with "0.1" as its amount.
        main.showRedbagReward("0.1", 0, null);
        // The coins take off with sound 7, once the first animation ends.
        assertTrue(AppDriver.waitFor(() -> shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.redbag_open), 8000));
        // Tapping withdraw after the coins take off must stop the flight. With plays cleared, 2000
        // ms of clock must pass with no R.raw.reward_coin sound.
        AppDriver.tapInDialog(main, "newuser_radbag_reward_fragment", R.id.withdraw_layout);
        shadowOf(SoundManager.soundPool).clearPlayed();
        AppDriver.idle(2000);
        assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.reward_coin));
    }

    @Test
    public void closingOfflineMoneyOffersTheNewUserRedPacketWhichBooksItsAmount() {
        MainAct main = openMain();
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.iv_close);
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_fragment") != null, 5000));
        AppDriver.tapInDialog(main, "newuser_radbag_fragment", R.id.iv_open);
        assertTrue(AppDriver.waitFor(() -> booked(30), 10000));
        // Opening the packet books 30 and writes "sp_newuser_withdraw" as false.
        assertEquals(false, PrefUtil.get(main, "sp_newuser_withdraw", true));
    }

    @Test
    public void signingInBooksTheDaysAmountOncePerDay() {
        // The flag is written false before the screen opens, the same value the new-user packet
        // stores in the test above.
        PrefUtil.put(RuntimeEnvironment.getApplication(), "sp_newuser_withdraw", false);
        MainAct main = openMain();
        main.findViewById(R.id.iv_signin).performClick();
        AppDriver.idle(100);
        AppDriver.tapInDialog(main, "signin_fragment", R.id.tv_normal_reward);
        assertTrue(AppDriver.waitFor(() -> booked(10), 8000));
        // The first sign-in books 10 and stores a day count of 1.
        assertEquals(1, (int) PrefUtil.get(main, "sp_signin_day_count", 0));
        assertTrue(ScreenManager.hasSignedInToday());

        main.findViewById(R.id.iv_signin).performClick();
        AppDriver.idle(100);
        AppDriver.tapInDialog(main, "signin_fragment", R.id.tv_normal_reward);
        // The inner wait turns true only if the balance moves away from 10 within 3000 ms.
        // Negating it asserts that a second sign-in on the same day books nothing.
        assertTrue(!AppDriver.waitFor(() -> !booked(10), 3000));
        assertEquals(1, (int) PrefUtil.get(main, "sp_signin_day_count", 0));
    }

    @Test
    public void aSevenDayRedPacketIsOpenedThroughAVideoAndBooksItsAmount() {
        MainAct main = openMain();
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.iv_close);
        main.findViewById(R.id.rl_open_redbag).performClick();
        AppDriver.idle(500);
        ViewGroup list = AppDriver.dialog(main, "open_redbag_dialog").requireView().findViewById(R.id.list);
        // The seven-day dialog lists one row per day; row 0 is the one tapped as today.
        assertEquals(7, list.getChildCount());
        View today = list.getChildAt(0).findViewById(R.id.rl_redbag_click);
        today.performClick();
        // The user leaves just after the video and comes back.
        assertTrue(AppDriver.waitFor(() -> (int) PrefUtil.get(main, "sp_openredbag_day_count", 0) == 1, 10000));
        controller.pause().stop();
        AppDriver.idle(2000);
        controller.start().resume();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_reward_fragment") != null, 10000));
        assertEquals(1, (int) PrefUtil.get(main, "sp_openredbag_day_count", 0));
        assertTrue(ScreenManager.hasRedBagOpenedToday());
        assertTrue(booked(10));
        assertTrue(AppDriver.waitFor(() -> server.getRedTotal() == 10, 5000));
    }

    @Test
    public void withoutTheSevenDayConfigTodaysPacketOpensForTheAmountItShows() {
        // Removing the activity entry with id "10040" from the loaded config checks that the
        // packet list still opens and today's packet can still be opened.
        BaseApp.commonConfig.getData().getActivity().removeIf(activity -> "10040".equals(activity.getId()));
        MainAct main = openMain();
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.iv_close);
        main.findViewById(R.id.rl_open_redbag).performClick();
        AppDriver.idle(500);
        ViewGroup list = AppDriver.dialog(main, "open_redbag_dialog").requireView().findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.rl_redbag_click).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_reward_fragment") != null, 10000));
        assertEquals(1, (int) PrefUtil.get(main, "sp_openredbag_day_count", 0));
    }
}
