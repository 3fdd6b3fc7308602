/*
 * Tests for the withdraw screen and its sign-in. setUp gives a player a balance of 100 and sets
 * the level to 10. It also registers a package named com.tencent.mm, so the withdraw checks pass
 * unless a test undoes one of them. A withdraw needs a saved openid. Without one, tapping withdraw
 * starts a sign-in, which answerSignIn() completes by handing WXEntryActivity a response carrying
 * the same state that was sent. Other tests cover each failed check, a withdraw the server
 * refuses, a failed token request, configs without withdraw amounts, and leaving pages before
 * their answers arrive.
 */
package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.ui.adapter.EverydayWithdrawListAdapter;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.wxapi.WXEntryActivity;
import com.privevik.answer.wxapi.WxApiManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class WithdrawTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        // The argument becomes the server balance. One withdraw brings it from 100 to 70, so the
        // amount taken is 30.
        server = AppDriver.newPlayer(100);
        // ConfigUtil.currentLevel is static and must be high enough for the level check. The
        // checks test sets it to 0 to trigger "level_not_enough_fragment".
        ConfigUtil.currentLevel = 10;
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private WithdrawActivity openWithdraw() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.twoWayView);
        // The list must have rows, and the local balance must match the server's, before a test
        // taps withdraw.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 0 && ConfigUtil.redTotal == server.getRedTotal(), 5000));
        return activity;
    }

    private static long withdrawRequests(GameServer server) {
        return server.getRequests().stream().filter(r -> r.startsWith("/withdraw/wechat")).count();
    }

    /** WeChat's answer to the latest sign-in request, with the code it grants. */
    private static WXEntryActivity answerSignIn(String code) throws Exception {
        // errCode 0 marks the response as a success, and the code is what the server turns into an
        // openid and token.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        // WeChat answers with the state of the request it was sent.
        Field state = WxApiManager.class.getDeclaredField("authState");
        state.setAccessible(true);
        resp.state = (String) state.get(WxApiManager.getInstance());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // onResp is called directly on a built WXEntryActivity instead of going through WeChat.
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void aSignedInUserWithdrawsAfterTheVideoTheBalanceGoesDownAndTheRecordsShowIt() {
        // A saved openid lets the withdraw skip the sign-in step.
        ScreenManager.saveOpenId(RuntimeEnvironment.getApplication(), "openid-1");
        WithdrawActivity activity = openWithdraw();
        activity.findViewById(R.id.tv_withdraw).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "withdraw_success_fragment") != null, 10000));
        assertEquals(70, server.getRedTotal());
        assertEquals(70f, ConfigUtil.redTotal, 0.01f);
        assertEquals("微信用户", ScreenManager.getNickname(activity));

        // The withdrawn amount stays locked, counting down to midnight; rebinding its row keeps one countdown.
        ViewGroup list = activity.findViewById(R.id.twoWayView);
        // Tapping row 1 twice rebinds it twice. Only one countdown per row should stay running
        // afterwards.
        list.getChildAt(1).findViewById(R.id.container).performClick();
        AppDriver.idle(100);
        list.getChildAt(1).findViewById(R.id.container).performClick();
        AppDriver.idle(100);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.hint).getVisibility());
        // A one-element array lets the anonymous watcher change the count.
        int[] ticks = new int[1];
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i).findViewById(R.id.progresscountdown)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ticks[0]++;
                }

                public void afterTextChanged(Editable s) {
                }
            });
        }
        AppDriver.idle(5000);
        // Over 5000 ms of clock, at most 6 text changes across all rows are allowed; countdowns
        // left over from the rebinds would add more ticks.
        assertTrue("ticks: " + ticks[0], ticks[0] <= 6);

        activity.findViewById(R.id.tv_withdraw_record).performClick();
        WithdrawRecordActivity records = (WithdrawRecordActivity) AppDriver.startNext();
        ViewGroup recordList = records.findViewById(R.id.twoWayView);
        // One withdraw yields exactly one record.
        assertTrue(AppDriver.waitFor(() -> recordList.getChildCount() == 1, 5000));

        activity.findViewById(R.id.ll_reward_detail).performClick();
        RewardDetailActivity details = (RewardDetailActivity) AppDriver.startNext();
        ViewGroup detailList = details.findViewById(R.id.twoWayView);
        assertTrue(AppDriver.waitFor(() -> detailList.getChildCount() > 0, 5000));

        activity.findViewById(R.id.ll_rule_detail).performClick();
        WithdrawRuleActivity rules = (WithdrawRuleActivity) AppDriver.startNext();
        assertTrue(((TextView) rules.findViewById(R.id.tv_rules)).getText().length() > 0);
    }

    @Test
    public void weChatSignInSavesTheOpenIdAndGoesOnToTheWithdraw() throws Exception {
        WithdrawActivity activity = openWithdraw();
        activity.findViewById(R.id.tv_withdraw).performClick();
        answerSignIn("c1");
        // The server derives the openid and token from the code, so code "c1" gives "openid-c1"
        // and "token-c1".
        assertTrue(AppDriver.waitFor(() -> "openid-c1".equals(ScreenManager.getOpenId(activity)), 5000));
        assertEquals("token-c1", ScreenManager.getAccessToken(activity));
        // After the sign-in saves the openid, the withdraw runs without another tap.
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "withdraw_success_fragment") != null, 10000));
    }

    @Test
    public void theChecksStopAWithdrawWithTheirOwnDialogOrMessage() throws Exception {
        ScreenManager.saveOpenId(RuntimeEnvironment.getApplication(), "openid-1");
        // A balance of 10 is too low for the withdraw, so "coins_not_enough_fragment" is shown
        // instead.
        server.setRedTotal(10);
        WithdrawActivity activity = openWithdraw();
        activity.findViewById(R.id.tv_withdraw).performClick();
        AppDriver.idle(100);
        assertNotNull(AppDriver.dialog(activity, "coins_not_enough_fragment"));

        server.setRedTotal(100);
        // The balance is enough now, but level 0 fails the level check and shows its own dialog.
        ConfigUtil.currentLevel = 0;
        WithdrawActivity lowLevel = openWithdraw();
        lowLevel.findViewById(R.id.tv_withdraw).performClick();
        AppDriver.idle(100);
        assertNotNull(AppDriver.dialog(lowLevel, "level_not_enough_fragment"));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.mm");
        // 1100 ms of wall time, not looper time, pass before the next tap on the same screen.
        Thread.sleep(1100);
        lowLevel.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("未安装微信无法提现！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        // None of the three refused attempts reached "/withdraw/wechat".
        assertEquals(0, withdrawRequests(server));
    }

    @Test
    public void aWithdrawTheServerRefusesShowsItsMessageAndKeepsTheBalance() {
        ScreenManager.saveOpenId(RuntimeEnvironment.getApplication(), "openid-1");
        WithdrawActivity activity = openWithdraw();
        // The server balance drops to 0 after the page has loaded 100. The server refuses the
        // withdraw, and the local balance stays at 100.
        server.setRedTotal(0);
        activity.findViewById(R.id.tv_withdraw).performClick();
        // The refusal message shows in a popup window, not a toast, and no success dialog opens.
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("余额不足，提现失败", tip.getText().toString());
        assertEquals(100f, ConfigUtil.redTotal, 0.01f);
        assertEquals(null, AppDriver.dialog(activity, "withdraw_success_fragment"));
    }

    @Test
    public void aFailedTokenRequestClosesTheSignInWithAMessage() throws Exception {
        WithdrawActivity activity = openWithdraw();
        activity.findViewById(R.id.tv_withdraw).performClick();
        // The token request fails, so the sign-in closes, shows a toast, and saves no openid. The
        // failure is cleared in finally.
        server.setFailingPath("/sns/oauth2/access_token");
        try {
            WXEntryActivity entry = answerSignIn("c2");
            assertTrue(AppDriver.waitFor(entry::isFinishing, 5000));
        } finally {
            server.setFailingPath(null);
        }
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", ScreenManager.getOpenId(activity));
    }

    @Test
    public void aConfigWithoutEverydayAmountsOrWithoutAnyWithdrawStillOpens() throws Exception {
        JsonObject config;
        // Starts from the config.json resource that sits beside GameServer, so only the edited
        // part differs from the normal config.
        try (InputStreamReader reader = new InputStreamReader(GameServer.class.getResourceAsStream("config.json"), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonArray detail = config.getAsJsonObject("data").getAsJsonArray("withdraw").get(0).getAsJsonObject().getAsJsonArray("detail");
        // Removes the first two entries of the first withdraw's detail list, leaving the config
        // without the everyday amounts.
        detail.remove(0);
        detail.remove(0);
        try {
            server.setAnswer("/config-app/list", config.toString());
            WithdrawActivity normalOnly = openWithdraw();
            // With those entries gone, row 0 has the view type for a normal amount.
            assertEquals(0xFF05, normalOnly.adapter.getItemViewType(0));

            // A config with an empty data object still opens the screen; both adapters report zero
            // items.
            server.setAnswer("/config-app/list", "{\"status\":\"success\",\"data\":{}}");
            WithdrawActivity none = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
            assertTrue(AppDriver.waitFor(() -> none.adapter != null, 5000));
            assertEquals(0, none.adapter.getItemCount());
            assertEquals(0, new EverydayWithdrawListAdapter(none).getItemCount());
        } finally {
            // The default config answer is restored even when an assertion fails.
            server.setAnswer("/config-app/list", null);
        }
    }

    @Test
    public void leavingTheRecordsOrDetailsBeforeTheirAnswersArriveIsSafe() throws Exception {
        // The server stand-in answers nothing while the test holds it.
        synchronized (server) {
            // Each page is created and destroyed while the server cannot answer.
            Robolectric.buildActivity(WithdrawRecordActivity.class).setup().pause().stop().destroy();
            Robolectric.buildActivity(RewardDetailActivity.class).setup().pause().stop().destroy();
        }
        // After the lock is released, the late answers arrive for pages already destroyed. The
        // test passes as long as nothing throws while they are handled.
        Thread.sleep(500);
        AppDriver.idle(100);
    }
}
