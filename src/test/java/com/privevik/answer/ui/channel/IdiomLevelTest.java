/*
 * Tests for the idiom fill-in game on MainAct: solving a level, marking a wrong option, doubling a
 * reward, the full-screen video at level 5, the upgrade after level 10, the balance display,
 * offline play and skipping a level. The current level is stored in prefs under
 * "channel_idiom_level_num" with a default of 1. Tests write that key before solving to jump
 * ahead, and read it to see the game advance. The server's request log is filtered by path to
 * count reward reports and ad-show events.
 */
package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class IdiomLevelTest {
    private GameServer server;
    /**
     * Kept so a test can pause, stop and resume the same MainAct instance it opened.
     */
    private ActivityController<MainAct> controller;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.newPlayer(0);
    }

    private MainAct openMain() {
        Intent intent = new Intent().putExtra("fromAct", "splash");
        controller = Robolectric.buildActivity(MainAct.class, intent).setup();
        MainAct main = controller.get();
        // rl_content becoming visible marks the game as ready to take taps.
        assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE, 5000));
        return main;
    }

    /** Fills each blank with its own option, as a user who knows the idioms. */
    private static void solveLevel(MainAct main) {
        // Each option's tag holds the view id of the blank it belongs to. The helper selects that
        // blank, taps the option, and checks the text landed there. After the last option, the
        // level's result dialog must appear.
        ViewGroup cells = main.findViewById(R.id.idiom_fragment_container);
        ViewGroup options = main.findViewById(R.id.idiom_gridlayout);
        assertTrue(options.getChildCount() >= 3);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = (TextView) options.getChildAt(i);
            // The tag is stored as text, so it is parsed back into the int id used to find the
            // blank.
            TextView cell = cells.findViewById(Integer.parseInt(option.getTag().toString()));
            cell.performClick();
            option.performClick();
            assertEquals(option.getText().toString(), cell.getText().toString());
        }
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "answerDialog") != null, 5000));
    }

    private static long rewardReports(GameServer server) {
        // Counts every reward report so far. Callers compare before and after values to see how
        // many new reports one action sent.
        return server.getRequests().stream().filter(r -> r.startsWith("/user/red-reward")).count();
    }

    private static long fullVideoShows(GameServer server) {
        // Counts ad events with position=12 that carry "ad_show_page". Tests compare the count
        // before and after solving.
        return server.getRequests().stream()
                .filter(r -> r.startsWith("/event/ad") && r.contains("position=12") && r.contains("ad_show_page")).count();
    }

    private static int level(MainAct main) {
        return PrefUtil.get(main, "channel_idiom_level_num", 1);
    }

    @Test
    public void fillingEveryBlankRightFinishesTheLevelWithAReward() {
        MainAct main = openMain();
        solveLevel(main);
        assertTrue(ConfigUtil.redTotal > 0);
        assertTrue(AppDriver.waitFor(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("/user/red-reward")), 5000));
    }

    @Test
    public void aWrongOptionMarksTheBlankWrongUntilTheRightOneFillsIt() {
        MainAct main = openMain();
        ViewGroup cells = main.findViewById(R.id.idiom_fragment_container);
        ViewGroup options = main.findViewById(R.id.idiom_gridlayout);
        TextView first = (TextView) options.getChildAt(0);
        TextView wrong = null;
        // The chosen wrong option must have different text from the first option, so a repeated
        // character is not mistaken for a wrong pick. If none differs, wrong stays null and the
        // click below fails the test.
        for (int i = 1; i < options.getChildCount() && wrong == null; i++) {
            TextView candidate = (TextView) options.getChildAt(i);
            if (!candidate.getText().toString().equals(first.getText().toString())) {
                wrong = candidate;
            }
        }
        TextView cell = cells.findViewById(Integer.parseInt(first.getTag().toString()));
        cell.performClick();
        wrong.performClick();
        // A wrong pick swaps the blank's background to the answer_char_wrong drawable.
        assertEquals(R.drawable.answer_char_wrong, shadowOf(cell.getBackground()).getCreatedFromResId());
        cell.performClick();
        first.performClick();
        assertEquals(first.getText().toString(), cell.getText().toString());
        // Filling the right option replaces the wrong-state background.
        assertTrue(shadowOf(cell.getBackground()).getCreatedFromResId() != R.drawable.answer_char_wrong);
    }

    @Test
    public void doublingTheRewardPlaysAVideoBooksItAndGoesToTheNextLevel() {
        MainAct main = openMain();
        solveLevel(main);
        float afterLevel = ConfigUtil.redTotal;
        // Both snapshots are taken before doubling, so the checks below measure only what the
        // double reward adds: one more report and a higher balance.
        long reports = rewardReports(server);
        // close_button on the result dialog is the doubling path. It runs a video first, so
        // reward_success_fragment is given up to 8000 ms to appear.
        AppDriver.tapInDialog(main, "answerDialog", R.id.close_button);
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "reward_success_fragment") != null, 8000));
        assertTrue(ConfigUtil.redTotal > afterLevel);
        assertTrue(AppDriver.waitFor(() -> rewardReports(server) == reports + 1, 5000));
        AppDriver.idle(3000);
        AppDriver.tapInDialog(main, "reward_success_fragment", R.id.confirm_tv);
        // Confirming the success dialog moves the stored level from 1 to 2, and the level label
        // follows.
        assertTrue(AppDriver.waitFor(() -> level(main) == 2, 5000));
        assertEquals("第2关", ((TextView) main.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void theFifthLevelPlaysThePreloadedFullScreenVideo() {
        MainAct main = openMain();
        // The level is written after the screen opens but before solving, so finishing this level
        // counts as level 5.
        PrefUtil.put(main, "channel_idiom_level_num", 5);
        long shown = fullVideoShows(server);
        solveLevel(main);
        assertTrue(AppDriver.waitFor(() -> fullVideoShows(server) == shown + 1, 5000));
    }

    @Test
    public void continuingGoesToTheNextLevelAndTheTenthLevelBringsTheUpgrade() {
        MainAct main = openMain();
        // Starting from level 10, continuing stores level 11 and brings up "upgrade_dialog".
        PrefUtil.put(main, "channel_idiom_level_num", 10);
        solveLevel(main);
        AppDriver.idle(3000);
        AppDriver.tapInDialog(main, "answerDialog", R.id.go_view);
        assertTrue(AppDriver.waitFor(() -> level(main) == 11, 5000));
        assertNotNull(AppDriver.dialog(main, "upgrade_dialog"));

        // Leaving the game closes it at once; it is not there on the way back.
        controller.pause().stop();
        AppDriver.idle(1500);
        controller.start().resume();
        assertNull(AppDriver.dialog(main, "upgrade_dialog"));
    }

    @Test
    public void theBalanceComesFromTheServerAndTheEverydayWithdrawDialogListsTheAmounts() {
        server.setRedTotal(250);
        MainAct main = openMain();
        TextView money = main.findViewById(R.id.tv_money);
        // The server keeps cents, so a total of 250 is shown as "2.50", while ConfigUtil.redTotal
        // keeps the raw 250.
        assertTrue(AppDriver.waitFor(() -> money.getText().toString().equals("2.50"), 5000));
        assertEquals(250f, ConfigUtil.redTotal, 0.01f);
        main.findViewById(R.id.rl_everyday).performClick();
        AppDriver.idle(500);
        ViewGroup list = AppDriver.dialog(main, "everyday_withdraw_dialog").requireView().findViewById(R.id.th_listview);
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void offlineTheGridTakesNoTapsAndASkipWithoutAVideoGoesOnAfterTheFallbackDialog() {
        MainAct main = openMain();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        ViewGroup options = main.findViewById(R.id.idiom_gridlayout);
        TextView option = (TextView) options.getChildAt(0);
        TextView cell = ((ViewGroup) main.findViewById(R.id.idiom_fragment_container))
                .findViewById(Integer.parseInt(option.getTag().toString()));
        cell.performClick();
        option.performClick();
        // Offline, the tapped option does not fill the blank, and a toast explains why.
        assertEquals("", cell.getText().toString());
        assertEquals("网络已断开，答题数据无法同步，请打开网络再继续答题！", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.rl_skip_curlevel).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(main, "reward_video_nopadding") != null, 5000));
        // The skip shows the "reward_video_nopadding" fallback dialog, and the level stays at 1
        // until its close button is tapped.
        assertEquals(1, level(main));
        AppDriver.tapInDialog(main, "reward_video_nopadding", R.id.iv_close_nopadding);
        assertTrue(AppDriver.waitFor(() -> level(main) == 2, 5000));
    }

    @Test
    public void skippingALevelPlaysAVideoAndGoesToTheNextLevel() {
        MainAct main = openMain();
        main.findViewById(R.id.rl_skip_curlevel).performClick();
        // Online, a skip plays its video and advances the level, given up to 8000 ms.
        assertTrue(AppDriver.waitFor(() -> level(main) == 2, 8000));
    }
}
