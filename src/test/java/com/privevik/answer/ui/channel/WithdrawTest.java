package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.wxapi.WXEntryActivity;
import com.privevik.answer.wxapi.WxApiManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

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
        server = AppDriver.newPlayer(100);
        ConfigUtil.currentLevel = 10;
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private WithdrawActivity openWithdraw() {
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.twoWayView);
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 0 && ConfigUtil.redTotal == server.getRedTotal(), 5000));
        return activity;
    }

    private static long withdrawRequests(GameServer server) {
        return server.getRequests().stream().filter(r -> r.startsWith("/withdraw/wechat")).count();
    }

    @Test
    public void aSignedInUserWithdrawsAfterTheVideoTheBalanceGoesDownAndTheRecordsShowIt() {
        ScreenManager.saveOpenId(RuntimeEnvironment.getApplication(), "openid-1");
        WithdrawActivity activity = openWithdraw();
        activity.findViewById(R.id.tv_withdraw).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "withdraw_success_fragment") != null, 10000));
        assertEquals(70, server.getRedTotal());
        assertEquals(70f, ConfigUtil.redTotal, 0.01f);
        assertEquals("微信用户", ScreenManager.getNickname(activity));

        activity.findViewById(R.id.tv_withdraw_record).performClick();
        WithdrawRecordActivity records = (WithdrawRecordActivity) AppDriver.startNext();
        ViewGroup recordList = records.findViewById(R.id.twoWayView);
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
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "c1";
        // WeChat answers with the state of the request it was sent.
        Field state = WxApiManager.class.getDeclaredField("authState");
        state.setAccessible(true);
        resp.state = (String) state.get(WxApiManager.getInstance());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        entry.onResp(resp);
        assertTrue(AppDriver.waitFor(() -> "openid-c1".equals(ScreenManager.getOpenId(activity)), 5000));
        assertEquals("token-c1", ScreenManager.getAccessToken(activity));
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(activity, "withdraw_success_fragment") != null, 10000));
    }

    @Test
    public void theChecksStopAWithdrawWithTheirOwnDialogOrMessage() throws Exception {
        ScreenManager.saveOpenId(RuntimeEnvironment.getApplication(), "openid-1");
        server.setRedTotal(10);
        WithdrawActivity activity = openWithdraw();
        activity.findViewById(R.id.tv_withdraw).performClick();
        AppDriver.idle(100);
        assertNotNull(AppDriver.dialog(activity, "coins_not_enough_fragment"));

        server.setRedTotal(100);
        ConfigUtil.currentLevel = 0;
        WithdrawActivity lowLevel = openWithdraw();
        lowLevel.findViewById(R.id.tv_withdraw).performClick();
        AppDriver.idle(100);
        assertNotNull(AppDriver.dialog(lowLevel, "level_not_enough_fragment"));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.mm");
        Thread.sleep(1100);
        lowLevel.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("未安装微信无法提现！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertEquals(0, withdrawRequests(server));
    }

    @Test
    public void aWithdrawTheServerRefusesShowsItsMessageAndKeepsTheBalance() {
        ScreenManager.saveOpenId(RuntimeEnvironment.getApplication(), "openid-1");
        WithdrawActivity activity = openWithdraw();
        server.setRedTotal(0);
        activity.findViewById(R.id.tv_withdraw).performClick();
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("余额不足，提现失败", tip.getText().toString());
        assertEquals(100f, ConfigUtil.redTotal, 0.01f);
        assertEquals(null, AppDriver.dialog(activity, "withdraw_success_fragment"));
    }
}
