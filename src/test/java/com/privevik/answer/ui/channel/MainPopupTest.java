package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class MainPopupTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newPlayer(0);
    }

    /** The main screen after its intro, with the offline dialog up. */
    private MainAct openMain() {
        MainAct main = Robolectric.buildActivity(MainAct.class, new Intent().putExtra("fromAct", "splash")).setup().get();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "offline_dialog_fragment") != null, 5000));
        return main;
    }

    private static boolean booked(float cents) {
        return Math.abs(ConfigUtil.redTotal - cents) < 0.5f;
    }

    @Test
    public void offlineMoneyNormalRewardBooksTenCentsAndSuperRewardFiftyCents() {
        MainAct main = openMain();
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.stay_layout);
        assertTrue(AppDriver.waitFor(() -> booked(10), 8000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_reward_fragment") != null, 5000));
        assertTrue(AppDriver.waitFor(() -> server.getRedTotal() == 10, 5000));

        MainAct again = openMain();
        AppDriver.tapInDialog(again, "offline_dialog_fragment", R.id.back_layout);
        assertTrue(AppDriver.waitFor(() -> booked(60), 8000));
    }

    @Test
    public void closingOfflineMoneyOffersTheNewUserRedPacketWhichBooksItsAmount() {
        MainAct main = openMain();
        AppDriver.tapInDialog(main, "offline_dialog_fragment", R.id.iv_close);
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_fragment") != null, 5000));
        AppDriver.tapInDialog(main, "newuser_radbag_fragment", R.id.iv_open);
        assertTrue(AppDriver.waitFor(() -> booked(30), 10000));
        assertEquals(false, PrefUtil.get(main, "sp_newuser_withdraw", true));
    }

    @Test
    public void signingInBooksTheDaysAmountOncePerDay() {
        PrefUtil.put(RuntimeEnvironment.getApplication(), "sp_newuser_withdraw", false);
        MainAct main = openMain();
        main.findViewById(R.id.iv_signin).performClick();
        AppDriver.idle(100);
        AppDriver.tapInDialog(main, "signin_fragment", R.id.tv_normal_reward);
        assertTrue(AppDriver.waitFor(() -> booked(10), 8000));
        assertEquals(1, (int) PrefUtil.get(main, "sp_signin_day_count", 0));
        assertTrue(ScreenManager.hasSignedInToday());

        main.findViewById(R.id.iv_signin).performClick();
        AppDriver.idle(100);
        AppDriver.tapInDialog(main, "signin_fragment", R.id.tv_normal_reward);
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
        assertEquals(7, list.getChildCount());
        View today = list.getChildAt(0).findViewById(R.id.rl_redbag_click);
        today.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "newuser_radbag_reward_fragment") != null, 10000));
        assertEquals(1, (int) PrefUtil.get(main, "sp_openredbag_day_count", 0));
        assertTrue(ScreenManager.hasRedBagOpenedToday());
        assertTrue(booked(10));
        assertTrue(AppDriver.waitFor(() -> server.getRedTotal() == 10, 5000));
    }
}
