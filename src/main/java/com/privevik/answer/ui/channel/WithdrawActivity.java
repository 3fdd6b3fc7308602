/*
 * Shows the user's red-packet balance and a list of withdrawal amounts, and runs a withdrawal
 * through several gates. initData logs a page event and starts the list-config and user-info
 * requests; ConfigLoadCallback builds the adapter. The withdraw button, or the authorization
 * broadcast, leads to startWithdraw, which checks the selected item's rules. From there the path
 * runs through withdrawWithAdCheck (an optional unlock dialog), showRewardAd with
 * WithdrawRewardAdListener, doWithdrawAfterAd (an optional nickname fetch through
 * UserInfoCallback) and submitWithdraw, whose reply WithdrawCallback handles. The state of the
 * current attempt sits in package-private fields that these helper classes read and write.
 */
package com.privevik.answer.ui.channel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import base.common.app.log.Logger2;
import daemon.common.base.util.ProcessGuard;

import butterknife.BindView;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.privevik.answer.MainApp;
import com.privevik.answer.R;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.config.AppConfig;
import com.privevik.answer.entity.UInfo;
import com.privevik.answer.net.base.BaseResult;
import com.privevik.answer.ui.adapter.WithdrawListAdapter;
import com.privevik.answer.ui.base.IBaseActivity;
import com.privevik.answer.ui.click.ThrottledClickListener;
import com.privevik.answer.ui.fragment.dialog.LoadingDialog;
import com.privevik.answer.ui.fragment.dialog.LoadingRewardAdDialog;
import com.privevik.answer.ui.fragment.dialog.WithdrawCoinsNotEnoughDialog;
import com.privevik.answer.ui.fragment.dialog.WithdrawLoadingDialog;
import com.privevik.answer.ui.fragment.dialog.WithdrawNotEnoughLevelDialog;
import com.privevik.answer.ui.fragment.dialog.WithdrawRedbagUnlockDialog;
import com.privevik.answer.ui.fragment.dialog.WithdrawSuccessDialog;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.LevelUtil;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ToastUtils;
import com.privevik.answer.utils.WithdrawPrefs;
import com.privevik.answer.wxapi.WxApiManager;
import com.privevik.answer.wxapi.entity.UserInfo;
import com.quavevia.gromoread.nativead.RewardAdManager;

import java.util.HashMap;
import java.util.Map;

import org.lucasr.twowayview.widget.TwoWayView;

public class WithdrawActivity extends IBaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_cur_redbag)
    NumberRollingView tv_cur_redbag;
    @BindView(R.id.twowayView)
    TwoWayView twowayView;
    @BindView(R.id.tv_withdraw)
    LinearLayout tv_withdraw;
    @BindView(R.id.ll_rule_detail)
    LinearLayout ll_rule_detail;
    @BindView(R.id.tv_withdraw_record)
    TextView tv_withdraw_record;
    @BindView(R.id.ll_reward_detail)
    LinearLayout ll_reward_detail;
    @BindView(R.id.tv_level)
    FontsTextView tv_level;

    /**
     * Built by ConfigLoadCallback once config arrives and null until then, which is why
     * startWithdraw and onActivityResult check it.
     */
    WithdrawListAdapter adapter;
    /**
     * Created once by registerWithdrawReceiver and unregistered in onDestroy if it is non-null.
     */
    WithdrawReceiver receiver;
    /**
     * Shown by doWithdrawAfterAd and dismissed by WithdrawCallback on both success and error.
     */
    WithdrawLoadingDialog loadingDialog;

    /**
     * A new manager replaces this on every showRewardAd call, and WithdrawRewardAdListener reads
     * it to report show and click events.
     */
    RewardAdManager rewardAd;
    /**
     * Set by WithdrawRewardAdListener when the ad reports a verified reward; an ad close continues
     * to the withdrawal only while this is true. Nothing in this class resets it, so once set it
     * stays true for the life of the activity.
     */
    boolean rewardVerified = false;

    /**
     * Last successful user-info payload, taken as the source of ConfigUtil.redTotal in
     * loadUserInfo.
     */
    private UInfo.DataBean userData;



    /**
     * 主线程Handler
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Describes the selected item of the current attempt and is filled by startWithdraw.
     * WithdrawCallback reads withdrawType and redbagId from these fields.
     */
    String withdrawType;
    String redbagId;
    /**
     * Id of the item just above the selection, used only for type "1" to require withdrawals in
     * list order; it is empty for the first item.
     */
    String previousId;
    int requiredLevel = 0;
    int amount = 0;
    boolean rewardClicked;

    /**
     * Listens for the withdraw-authorization broadcast and, 600 ms later on the main handler,
     * repeats the withdraw button's path. If no open id is stored it asks WeChat for authorization
     * again; otherwise it starts the withdrawal.
     */
    class WithdrawReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals("android.authorize.withdraw.action")) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed run can come after the screen stops being active, so it
                            // checks isActive first.
                            if (isActive) {
                                // An empty stored open id means WeChat authorization has not
                                // completed.
                                if (ScreenManager.getOpenId(WithdrawActivity.this).equals("")) {
                                    try {
                                        WxApiManager.getInstance().sendAuthRequest();
                                    } catch (Exception e) {
                                        ToastUtils.makeToast(WithdrawActivity.this, "微信授权失败，请检查手机是否有微信，是否登录！", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    startWithdraw();
                                }
                            }
                        }
                    }, 600);
                }
            }
        }
    }


    /**
     * 加载要展示的提现列表配置
     */
    private void loadConfig() {
        // The dialog is passed to ConfigLoadCallback, which closes it on both success and error.
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(getSupportFragmentManager(), "loading_fragment");
        // The list request is keyed by this app's package name and version code; %2$d needs the
        // integer version code.
        String url = String.format("http://api.quizapp.example" + "/config-app/list?package=%1$s&version=%2$d", getPackageName(), ProcessGuard.getVersionCode(this));

        ApiClient.getInstance().get(url, CommonConfig.class, new ConfigLoadCallback(this, this, dialog));
    }

    /**
     * 访问获取用户信息接口
     */
    private void loadUserInfo() {
        String requestUrl = "https://api.quizapp.example/user/info";
        ApiClient.getInstance().get(requestUrl, UInfo.class, new ApiClient.RequestCallback<UInfo>(MainApp.holder.get()) {
            @Override
            public void onSuccess(UInfo result) {
                // Any failure is ignored without a message: a null body, null data or a status
                // other than "success". The balance already on screen stays.
                if (result == null || result.getData() == null || !result.getStatus().equals("success")) {
                    return;
                }
                // ConfigUtil.redTotal is the shared balance that refreshRedbagText and
                // startWithdraw read, so it is set before the text is refreshed.
                userData = result.getData();
                ConfigUtil.redTotal = userData.getRed_total();
                ScreenManager.saveRedBagTotal(WithdrawActivity.this, userData.getRed_total());
                ScreenManager.saveInstallCampaign(WithdrawActivity.this, result.getData().getCampaign());
                ScreenManager.saveRedBagTotal(WithdrawActivity.this, result.getData().getRed_total());
                ScreenManager.saveLastWithdrawTime(WithdrawActivity.this, result.getData().getLast_withdraw());
                ScreenManager.saveClickId(WithdrawActivity.this, result.getData().getClickid());
                ScreenManager.saveDefaultValue(WithdrawActivity.this, result.getData().getTkip());
                ScreenManager.saveUserId(WithdrawActivity.this, String.valueOf(result.getData().getId()));
                ScreenManager.saveAgent(WithdrawActivity.this, result.getData().getAgent());
                ScreenManager.saveMedia(WithdrawActivity.this, result.getData().getMedia());
                refreshRedbagText();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {

            }
        });
    }



    /**
     * 显示用户红包余额
     */
    final void refreshRedbagText() {
        // Formats the shared ConfigUtil.redTotal with MoneyFormatter and adds the yuan sign;
        // called after each change to the balance.
        tv_cur_redbag.setContent(MoneyFormatter.format(ConfigUtil.redTotal) + "元");
    }

    private void registerWithdrawReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (receiver == null) {
            receiver = new WithdrawReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.authorize.withdraw.action");
            registerReceiver(receiver, filter);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_withdraw;
    }

    @Override
    protected void initData() {
        // The config and user-info requests start without waiting on each other, so the list and
        // the balance can arrive in either order.
        ServerApi.addEvent(this, "take_page", "","");
        loadConfig();
        loadUserInfo();
    }

    @Override
    protected void initListeners() {
        // Back gives RESULT_OK with an empty "senario" extra, the same result the back key and
        // both hint dialogs give.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        tv_withdraw_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WithdrawRecordActivity.class, null);
            }
        });
        ll_rule_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WithdrawRuleActivity.class, null);
            }
        });
        ll_reward_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RewardDetailActivity.class, null);
            }
        });
        tv_withdraw.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // WeChat must be installed and then authorized, meaning an open id is stored,
                // before startWithdraw runs.
                if (!ScreenManager.hasWeChatInstalled(WithdrawActivity.this)) {
                    ToastUtils.makeToast(WithdrawActivity.this, "未安装微信无法提现！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //未授权时先发起微信授权
                if (ScreenManager.getOpenId(WithdrawActivity.this).equals("")) {
                    try {
                        Logger2.log(adapter.getSelectedPosition() + "test-------------微信授权-->");
                        WxApiManager.getInstance().sendAuthRequest();
                    } catch (Exception e) {
                        ToastUtils.makeToast(WithdrawActivity.this, "微信授权失败，请检查手机是否有微信，是否登录！", Toast.LENGTH_SHORT).show();
                    }
                    // After asking for authorization the click ends here; WithdrawReceiver can
                    // carry the flow on when the authorization broadcast arrives.
                    return;
                }
                startWithdraw();
            }
        });

    }


    @Override
    protected void initViews() {
        tv_title.setText(getResources().getString(R.string.withdraw));
        // Shows whatever ConfigUtil.redTotal already holds until loadUserInfo refreshes it.
        tv_cur_redbag.setContent(MoneyFormatter.format(ConfigUtil.redTotal) + "元");
        tv_level.setText("LV" + LevelUtil.getLevel(this));

        // Registered here and unregistered in onDestroy.
        registerWithdrawReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK refreshes the balance and the list; the adapter may
        // still be null if config has not loaded.
        if (resultCode == RESULT_OK && requestCode == 0) {
            refreshRedbagText();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("senario", "");
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so balance changes made on other screens show when the user
        // comes back.
        refreshRedbagText();
    }

    /**
     *   开始提现
     */
    public void startWithdraw() {

        // Without a loaded adapter and at least one list item there is nothing to select, so the
        // user is asked to check the network.
        if (adapter == null || adapter.getWithdrawBean() == null || adapter.getWithdrawBean().getDetail() == null || adapter.getWithdrawBean().getDetail().size() <= 0) {
            ToastUtils.makeToast(this, "提现数值未加载出来，请检查网络后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every later check uses the selected item: its num, type, condition1 and id are parsed
        // into fields. Integer.valueOf throws on a num or condition1 that is not numeric.
        CommonConfig.DataBean.WithdrawBean.DetailBean item = adapter.getWithdrawBean().getDetail().get(adapter.getSelectedPosition());
        ServerApi.addEvent(WithdrawActivity.this, "take_action", "",MoneyFormatter.format(Integer.valueOf(item.getNum())));
        amount = Integer.valueOf(item.getNum());
        withdrawType = item.getType();
        requiredLevel = Integer.valueOf(item.getCondition1());
        redbagId = item.getId();

        // Type "1" checks run in this order: remaining count, whether the previous item was
        // withdrawn, whether this item was withdrawn, balance, and then ConfigUtil.currentLevel.
        // For example, if position 2 is selected, previousId is item 1's id, and until item 1 is
        // marked withdrawn the user is told to withdraw it first.
        if ("1".equals(withdrawType)) {
            if (adapter.getSelectedPosition() > 0) {
                previousId = adapter.getWithdrawBean().getDetail().get(adapter.getSelectedPosition() - 1).getId();
            } else {
                previousId = "";
            }

            // If there is no map, the count check is skipped; a count of 0 or less blocks this
            // amount.
            if (adapter.getLastNumMap() != null && adapter.getLastNumMap().get(redbagId) <= 0) {
                ToastUtils.makeToast(this, "该金额提现次数已用完，可尝试其他金额提现！", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(previousId) && !WithdrawPrefs.isWithdrawn(this, previousId)) { //判断上一项的提现状态
                ToastUtils.makeToast(this, "请先提现前一个金额！", Toast.LENGTH_SHORT).show();
            } else {
                if (WithdrawPrefs.isWithdrawn(this, redbagId)) { //检测该项是否提现过
                    ToastUtils.makeToast(this, "该金额今日已提现，可明日再来提", Toast.LENGTH_SHORT).show();
                } else if (ConfigUtil.redTotal < amount) { //余额是否小于待兑换金额
                    showCoinsNotEnoughDialog(MoneyFormatter.format(amount));
                } else if (ConfigUtil.currentLevel < requiredLevel) { //等级是否达到兑换等级
                    showLevelNotEnoughDialog(Integer.valueOf(withdrawType), MoneyFormatter.format(amount), requiredLevel);
                } else {
                    //提现
                    withdrawWithAdCheck(redbagId, withdrawType, amount, requiredLevel, requiredLevel, 0);
                }
            }
        } else if ("2".equals(withdrawType)) {
            // condition2 holds the number of days the app must be opened, counted against the
            // stored open-day count, which is 0 if never stored.
            String condition2 = item.getCondition2(); //需要打开app的天数
            int openappDay = PrefUtil.get(this, "sp_openapp_day_count", 0);
            Logger2.log("test------------openappDay-->" + openappDay);
            // Type "2" refuses a selection at a higher list position than the item at
            // getNormalWithdrawStartPosition, and names that item's amount in the message.
            if (adapter.getSelectedPosition() > adapter.getNormalWithdrawStartPosition()) {
                CommonConfig.DataBean.WithdrawBean.DetailBean startItem = adapter.getWithdrawBean().getDetail().get(adapter.getNormalWithdrawStartPosition());
                ToastUtils.makeToast(this, "请先提现最小提现数额" + MoneyFormatter.format(Integer.valueOf(startItem.getNum())) + "元", Toast.LENGTH_SHORT).show();
            } else if (ConfigUtil.redTotal < amount) { //余额是否够提现该项
                showCoinsNotEnoughDialog(MoneyFormatter.format(amount));
            } else if (ScreenManager.getChannelLevelIndex(this) < requiredLevel) { //等级是否达到兑换等级
                showLevelNotEnoughDialog(Integer.valueOf(withdrawType), MoneyFormatter.format(amount), requiredLevel);
            } else if (openappDay < Integer.valueOf(condition2)) {
                // For example, condition2 "7" with openappDay 5 gives day 2, shown as 2 more days.
                int day = Integer.valueOf(condition2) - openappDay;
                ToastUtils.makeToast(this, "再连续" + day + "天打开app即可提现此金额", Toast.LENGTH_SHORT).show();
            } else {
                // An amount of 10000 or more in num's raw units also needs LevelUtil level 30.
                // Type "2" passes requiredLevel as coupon, levelCost 0 and doubleble 1.
                if (amount < 10000) {
                    withdrawWithAdCheck(redbagId, withdrawType, amount, requiredLevel, 0, 1);
                } else {
                    //金额达到10000时需要等级达到30
                    if (LevelUtil.getLevel(this) < 30) {
                        ToastUtils.makeToast(this, "等级达到30级即可提现此金额", Toast.LENGTH_SHORT).show();
                    } else {
                        withdrawWithAdCheck(redbagId, withdrawType, amount, requiredLevel, 0, 1);
                    }
                }
            }
        } else {
            // Any type other than "1" or "2" is treated as a bad config.
            ToastUtils.makeToast(this, "提现配置出错，请检查网络后重启app再试！", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Shows a loading dialog built with 3 and a timeout listener, then loads the rewarded ad. If
     * the timeout fires, doWithdrawAfterAd runs without the ad. A loaded ad closes the dialog
     * through WithdrawRewardAdListener, which receives the same arguments.
     */
    private void showRewardAd(String redbagId, String type, int amount, int coupon, int levelCost) {
        LoadingRewardAdDialog dialog = new LoadingRewardAdDialog(3, new LoadingRewardAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                doWithdrawAfterAd(redbagId, type, amount, coupon, levelCost);
            }
        });
        dialog.show(getSupportFragmentManager(), "loading_fragment");

        // A fresh manager is made for each attempt, and the listener reads activity.rewardAd for
        // its event reports.
        rewardAd = new RewardAdManager();
        rewardAd.load(this, "REWARD_AD_UNIT_ID", new WithdrawRewardAdListener(this, dialog, redbagId, type, amount, coupon, levelCost));
    }



    /**
     * Shows the withdrawal loading dialog, which WithdrawCallback closes. If no nickname is cached
     * it fetches one from WeChat first; otherwise it submits after 1500 ms.
     */
    final void doWithdrawAfterAd(String redbagId, String type, int amount, int coupon, int levelCost) {
        loadingDialog = new WithdrawLoadingDialog(amount);
        loadingDialog.show(getSupportFragmentManager(), "withdraw_loading_fragment");

        //开始向服务器提交数据
        if (ScreenManager.getNickname(this).equals("")) {
            //不在缓存
            String urlNickName = "https://api.weixin.qq.com/sns/userinfo?access_token=" + ScreenManager.getAccessToken(this) + "&openid=" + ScreenManager.getOpenId(this);
            // Only the endpoint without its query is logged, so the access token and open id stay
            // out of the log.
            Logger2.log("test-----------wechat url->" + "https://api.weixin.qq.com/sns/userinfo");

            // UserInfoCallback gets the same withdrawal arguments, so the submit that follows uses
            // this attempt's values.
            ApiClient.getInstance().get(urlNickName, UserInfo.class, new UserInfoCallback(WithdrawActivity.this, MainApp.holder.get(), redbagId, type, amount, coupon, levelCost));
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This stops a delayed submit from running after the screen is no longer
                    // active.
                    if (isActive) {
                        submitWithdraw(redbagId, type, amount, coupon, levelCost);
                    }
                }
            }, 1500);
        }
    }

    /**
     * 余额不足提示框
     */
    private void showCoinsNotEnoughDialog(String coins) {
        // Both buttons close the dialog and finish the screen with RESULT_OK and an empty
        // "senario" extra.
        WithdrawCoinsNotEnoughDialog dialog = new WithdrawCoinsNotEnoughDialog(coins);
        dialog.setCallback(new WithdrawCoinsNotEnoughDialog.Callback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "coins_not_enough_fragment");
    }

    /**
     * 不满足等级要求的提示框
     */
    private void showLevelNotEnoughDialog(int type, String amount, int level) {
        // type is the numeric withdrawal type, 1 or 2, parsed from withdrawType in startWithdraw.
        WithdrawNotEnoughLevelDialog dialog = new WithdrawNotEnoughLevelDialog(type, amount, level);
        dialog.setCallback(new WithdrawNotEnoughLevelDialog.Callback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("senario", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "level_not_enough_fragment");
    }

    /**
     * 提现成功提示框
     */
    final void showSuccessDialog(String amount) {
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(amount);
        dialog.setClickListener(new WithdrawSuccessDialog.ClickCallback() {
            @Override
            public void onClick() {
                //若配置了优惠卷额度，刷新余额
                CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10007");
                if (activityBean != null && activityBean.getDetail() != null && activityBean.getDetail().size() > 0) {
                    String couponStr = activityBean.getDetail().get(0).getNum();
                    if (couponStr != null && !TextUtils.isEmpty(couponStr) && !"0".equals(couponStr)) {
                        refreshRedbagText();
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "withdraw_success_fragment");
    }



    /**
     * 根据平台配置决定是否先弹出解锁弹窗，再加载激励广告
     */
    private void withdrawWithAdCheck(String redbagId, String type, int amount, int coupon, int levelCost, int doubleble) {
        // Platform "0" first shows an unlock dialog and loads the ad only after the user unlocks;
        // any other platform value, null included, loads the ad at once.
        if (AppConfig.platform != null && "0".equals(AppConfig.platform)) {
            WithdrawCoinsUnlockDialog dialog = new WithdrawCoinsUnlockDialog(MoneyFormatter.format(amount), doubleble);
            dialog.setUnlockListener(new WithdrawRedbagUnlockDialog.UnlockListener() {
                @Override
                public void onUnlock() {
                    dialog.dismiss();

                    //广告加载
                    showRewardAd(redbagId, type, amount, coupon, levelCost);
                }

                @Override
                public void onReward(int type) {

                }
            });
            dialog.show(getSupportFragmentManager(), "withdrawad_dialog");
        } else {
            //广告加载
            showRewardAd(redbagId, type, amount, coupon, levelCost);
        }
    }


    /**
     * 提交提现申请至服务端
     */
    final void submitWithdraw(String redbagId, String type, int amount, int coupon, int levelCost) {
        // Builds the form for the withdrawal post. coupon carries the requiredLevel that
        // startWithdraw passed, nickname is read from the ScreenManager cache, and gold and
        // config_type are fixed values.
        Map<String, String> map = new HashMap<>();
        map.put("id", redbagId);
        map.put("transfer_amount", String.valueOf(amount));
        map.put("type", type);
        map.put("coupon", String.valueOf(coupon));
        map.put("nickname", ScreenManager.getNickname(WithdrawActivity.this));
        CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10007");
        // get_coupon is added only when activity "10007" has a first detail whose num is non-empty
        // and not "0"; for example, num "0" leaves the field out.
        if (activityBean != null && activityBean.getDetail() != null && activityBean.getDetail().size() > 0) {
            String couponStr = activityBean.getDetail().get(0).getNum();
            if (couponStr != null && !TextUtils.isEmpty(couponStr) && !"0".equals(couponStr)) {
                map.put("get_coupon", couponStr);
            }
        }
        map.put("gold", "");
        map.put("config_type", "1");
        // WithdrawCallback gets amount, type, redbagId and levelCost so it can apply the local
        // effects of a successful withdrawal.
        ApiClient.getInstance().post("https://api.quizapp.example/withdraw/wechat", map, BaseResult.class,new WithdrawCallback(this, this, amount, type, redbagId, levelCost));
    }
}
