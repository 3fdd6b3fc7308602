/*
 * Runs the main screen of an idiom quiz: it hosts the IdiomContentView game, credits red-packet
 * money after each level and after reward videos, and drives a chain of popups and ad flows.
 * initViews hides the game views, initData loads withdraw config and user info and preloads a full
 * video, and the end of the Lottie intro reveals the views and opens the first popup. Each reward
 * flow shows a loading dialog, loads an ad, and sets a flag from a show, complete or verify
 * callback. The close callback reads that flag before crediting money and showing the success
 * dialog, usually after 500 ms on the main-looper handler. Shared state is ConfigUtil.redTotal,
 * which updateMoneyView reads to draw the balance and the withdraw progress, and the ad-manager
 * fields, which onDestroy releases.
 */
package com.privevik.answer.ui.channel;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.util.AnimUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.privevik.answer.MainApp;
import com.privevik.answer.R;
import com.privevik.answer.config.AppConfig;
import com.privevik.answer.db.IdiomDatabase;
import com.privevik.answer.entity.IdiomBean;
import com.privevik.answer.entity.IdiomBeanDao;
import com.privevik.answer.entity.UInfo;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.ui.SettingsActivity;
import com.privevik.answer.ui.base.IBaseActivity;
import com.privevik.answer.ui.fragment.dialog.AnswerResultCorrectDialog;
import com.privevik.answer.ui.fragment.dialog.AnswerResultListener;
import com.privevik.answer.ui.fragment.dialog.EverydayWithdrawDialog;
import com.privevik.answer.ui.fragment.dialog.GameUpgradeLevelDialog;
import com.privevik.answer.ui.fragment.dialog.LoadingDialog;
import com.privevik.answer.ui.fragment.dialog.LoadingRewardAdDialog;
import com.privevik.answer.ui.fragment.dialog.NewuserRedbagDialog;
import com.privevik.answer.ui.fragment.dialog.OfflineMoneyDialog;
import com.privevik.answer.ui.fragment.dialog.RedbagRewardSuccessDialog;
import com.privevik.answer.ui.fragment.dialog.RewardVideoNopaddingDialog;
import com.privevik.answer.ui.fragment.dialog.SevenDayRedbagRewardDialog;
import com.privevik.answer.ui.fragment.dialog.SigninDialog;
import com.privevik.answer.ui.ad.AdRateRandomizer;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.DateUtil;
import com.privevik.answer.utils.LevelUtil;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ToastUtils;
import com.privevik.answer.utils.WithdrawPrefs;
import com.privevik.answer.view.IdiomContentView;
import com.quavevia.gromoread.listener.FullVideoAdCallback;
import com.quavevia.gromoread.listener.RewardAdListener;
import com.quavevia.gromoread.nativead.FullVideoAdHelper;
import com.quavevia.gromoread.nativead.RewardAdManager;
import com.umeng.analytics.MobclickAgent;

import base.common.app.log.Logger2;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * IdiomContentView reports level events through the listener registered in initViews:
 * onLevelFinished when a level is solved, and onNextLevel when the next one begins.
 */
public class MainAct extends IBaseActivity implements IdiomContentView.LevelListener{
    @BindView(R.id.idiomview)
    IdiomContentView idiomview;
    @BindView(R.id.iv_mc)
    ImageView iv_mc;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_level)
    FontsTextView tv_level;
    @BindView(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;
    @BindView(R.id.rl_topbar_mask)
    RelativeLayout rl_topbar_mask;
    @BindView(R.id.rl_open_redbag)
    RelativeLayout rl_open_redbag;
    @BindView(R.id.rl_everyday)
    RelativeLayout rl_everyday;
    @BindView(R.id.iv_withdraw_hint)
    ImageView iv_withdraw_hint;
    @BindView(R.id.seekbar)
    SaundSeekBar seekbar;
    @BindView(R.id.tv_withdraw_hint)
    FontsTextView tv_withdraw_hint;
    @BindView(R.id.tv_everyday_withdraw_hint)
    FontsTextView tv_everyday_withdraw_hint;
    @BindView(R.id.tv_everyday_withdraw_progress)
    FontsTextView tv_everyday_withdraw_progress;
    @BindView(R.id.tv_money)
    NumberRollingView tv_money;
    @BindView(R.id.iv_settings)
    ImageView iv_settings;
    @BindView(R.id.iv_signin)
    ImageView iv_signin;
    @BindView(R.id.tv_money_unit)
    FontsTextView tv_money_unit;
    @BindView(R.id.lt_main_floor7)
    LottieAnimationView lt_main_floor7;
    @BindView(R.id.ll_swipe_answer)
    LinearLayout ll_swipe_answer;
    @BindView(R.id.iv_answer)
    ImageView iv_answer;
    @BindView(R.id.iv_swipe)
    ImageView iv_swipe;
    @BindView(R.id.iv_ling)
    ImageView iv_ling;
    @BindView(R.id.rl_skip_curlevel)
    RelativeLayout rl_skip_curlevel;
    /**
     * Level count needed for the next withdraw tier; updateMoneyView sets it from the first tier
     * not yet withdrawn, and it stays 0 until then.
     */
    public int requiredLevel = 0;
    /**
     * Formatted amount of that same tier, shown as the withdrawable text once requiredLevel is
     * reached.
     */
    public String withdrawAmountText = "";
    private CommonConfig.DataBean.WithdrawBean withdrawConfig;
    /**
     * Becomes true when updateMoneyView's loop passes a type "1" tier that WithdrawPrefs marks as
     * withdrawn, and false when it stops on an unwithdrawn one.
     */
    public boolean everydayDone = false;
    /**
     * Type string of the chosen tier; it is null until updateMoneyView finds a tier, and the hint
     * text depends on whether it equals "1".
     */
    public String rewardType;
    /**
     * Holds the most recent dialog built by showRedbagReward; the confirm listeners dismiss
     * through this field, so a later call changes which dialog they close.
     */
    public RedbagRewardSuccessDialog redbagSuccessDialog;
    public EverydayWithdrawDialog everydayDialog;
    SigninDialog signinDialog;
    RewardAdManager signinRewardAd;
    NewuserRedbagDialog newuserDialog;
    FullVideoAdHelper signinFullAd;
    OfflineMoneyDialog offlineDialog;
    /**
     * Bound to the main looper so every delayed step below runs on the UI thread and can touch
     * views and show dialogs.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False while the Lottie intro runs; updateMoneyView will not start the withdraw-hint shake
     * until it is true.
     */
    boolean animationDone = false;
    RewardAdManager newuserRewardAd;
    /**
     * Set when the new-user reward video is verified; read in that flow's close callback to choose
     * between the red-packet dialog and going straight to signin.
     */
    boolean newuserRewardGot = false;
    /**
     * Set by a full video's show or complete callback in the signin and offline normal flows.
     * Those flows reset it at the start so an earlier flow's value cannot grant a reward.
     */
    boolean adShown = false;
    /**
     * Shared by the signin doubled reward and the offline super reward; each flow clears it at the
     * start and sets it only when the SDK verifies the reward.
     */
    boolean superRewardGot = false;
    /**
     * Carries the doubled signin amount from onRewardVerify to onRewardedAdClosed, which runs
     * later and must show the same number.
     */
    String doubledReward = "0.0";
    /**
     * True from the interstitial's show callback until its close callback; popups that would
     * appear on top of it check this flag first.
     */
    private boolean interstitialShowing = false;
    FullVideoAdHelper interstitialAd;
    RewardAdManager idiomRewardAd;
    boolean idiomRewardGot = false;
    FullVideoAdHelper offlineFullAd;
    RewardAdManager offlineRewardAd;
    RewardAdManager levelSkipAd;
    /**
     * The full video waiting for a fifth-level playback; preloadFullVideo replaces it, and the
     * timeout in loadFullVideoAdWithTimeout may set it to null.
     */
    FullVideoAdHelper preloadAd;
    /**
     * Window in milliseconds after which an unfinished preload started by
     * loadFullVideoAdWithTimeout is destroyed.
     */
    private static final long FULL_VIDEO_TIMEOUT_MS = 5000;

    /**
     * Stores when the app was last opened and counts open days; onResume calls it only when
     * ScreenManager.isContinuousOpenUser() is false.
     */
    private void recordOpenApp() {
        PrefUtil.put(this, "sp_openapp_lastday", System.currentTimeMillis());
        int count = PrefUtil.get(this, "sp_openapp_day_count",  0);
        // Pre-increment stores the new count, so a stored 0 becomes 1 on the first call and 1
        // becomes 2 on the next.
        PrefUtil.put(this, "sp_openapp_day_count",  ++count);
    }

    /**
     * Plays preloadAd only when the helper reports it loaded and the SDK ad is ready; in any other
     * case it does nothing. The listener is attached just before showing, so the show and click
     * events are reported under position "12".
     */
    private void showPreloadedFullVideo() {
        if (preloadAd != null) {
            GMFullVideoAd fullVideoAd = preloadAd.getFullVideoAd();
            if (preloadAd.isLoaded() && fullVideoAd != null && fullVideoAd.isReady()) {
                fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                    @Override
                    public void onFullVideoAdShow() {
                        // Re-reads the field in each callback because preloadFullVideo or the
                        // timeout runnable may already have replaced or cleared it.
                        if(preloadAd!=null&&preloadAd.getFullVideoAd()!=null)
                            ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "12", "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString( preloadAd.getFullVideoAd().getAdNetworkPlatformId()), preloadAd.getFullVideoAd().getAdNetworkRitId(), "1",preloadAd.getFullVideoAd().getPreEcpm());
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onFullVideoAdClick() {
                        if(preloadAd!=null&&preloadAd.getFullVideoAd()!=null)
                            ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "12", "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString( preloadAd.getFullVideoAd().getAdNetworkPlatformId()), preloadAd.getFullVideoAd().getAdNetworkRitId(), "1",preloadAd.getFullVideoAd().getPreEcpm());
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        // Closing starts a fresh preload so a later fifth level has an ad waiting;
                        // this replaces preloadAd.
                        preloadFullVideo();
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                fullVideoAd.showFullAd(this);
            }
        }
    }

    /**
     * Opens the signin dialog after closing any offline dialog, so the two never stack. The normal
     * path plays a full video and credits the day's configured amount; the super path plays a
     * reward video and credits twice that amount.
     */
    final void showSigninDialog() {
        if (offlineDialog != null){
            offlineDialog.dismiss();
        }
        ServerApi.addEvent(this, "sign_page", "", "");
        // Cleared here so that only this signin's full video can set it back to true.
        adShown = false;
        signinDialog = new SigninDialog(ConfigUtil.getSigninReward());
        signinDialog.setListener(new SigninDialog.SigninListener() {
            @Override
            public void onNormalReward() {
                ServerApi.addEvent(MainAct.this, "sign_action","", "1");
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(getSupportFragmentManager(), "sign_commonreward_loading");
                // A new helper is created on each tap; the field keeps only the latest one, and
                // that is the one onDestroy releases.
                signinFullAd = new FullVideoAdHelper();
                signinFullAd.load(MainAct.this, "YOUR_FULL_VIDEO_AD_UNIT_ID", new FullVideoAdCallback() {
                    @Override
                    public void onFullVideoAdLoad() {
                        // The loading dialog closes as soon as the ad is loaded, which lets the
                        // video appear without the spinner in front of it.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFullVideoAdShow() {
                        // Showing alone is enough to earn the normal signin reward;
                        // onVideoComplete also sets the flag, so either callback qualifies the
                        // close.
                        adShown = true;
                        if(signinFullAd!=null&&signinFullAd.getFullVideoAd()!=null)
                            ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "4", "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString( signinFullAd.getFullVideoAd().getAdNetworkPlatformId()), signinFullAd.getFullVideoAd().getAdNetworkRitId(), "1",signinFullAd.getFullVideoAd().getPreEcpm());
                    }

                    @Override
                    public void onFullVideoAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onFullVideoAdClick() {
                        if(signinFullAd!=null&&signinFullAd.getFullVideoAd()!=null)
                            ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "4", "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString( signinFullAd.getFullVideoAd().getAdNetworkPlatformId()), signinFullAd.getFullVideoAd().getAdNetworkRitId(), "1",signinFullAd.getFullVideoAd().getPreEcpm());
                    }

                    @Override
                    public void onFullVideoAdClosed() {
                        // Money is credited on close, not on show, so the reward dialogs appear
                        // after the video has left the screen.
                        if (adShown) {
                            //奖励之后，显示动画和奖励弹窗
                            PrefUtil.put(MainAct.this, "sp_signin_lastday", System.currentTimeMillis());
                            // count is the number of days already signed before this one and
                            // indexes the activity "10003" detail list; with count 2 the third
                            // entry is paid and 3 is stored.
                            int count = PrefUtil.get(MainAct.this, "sp_signin_day_count",  0);
                            PrefUtil.put(MainAct.this, "sp_signin_day_count", count + 1);
                            CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10003");
                            // Once count reaches the list size the day counter still increases,
                            // but nothing is credited and no animation or dialog follows.
                            if (count < activityBean.getDetail().size()) {
                                String num = activityBean.getDetail().get(count).getNum();
                                addReward("普通签到奖励", num);
                                // The reward animation starts at 500 ms; the signin dialog is
                                // replaced by the red-packet dialog at 1300 ms, which gives the
                                // animation 800 ms to play.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        signinDialog.playRewardAnimation();
                                    }
                                }, 500);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        signinDialog.dismiss();
                                        showRedbagReward(num, 0, new RedbagRewardSuccessDialog.OnConfirmListener() {
                                            @Override
                                            public void onClick() {
                                                redbagSuccessDialog.dismiss();
                                            }
                                        });
                                    }
                                }, 500 + 800);
                            }
                        }
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoComplete() {
                        adShown = true;
                    }

                    @Override
                    public void onFullVideoLoadFail(AdError adError) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // On load failure the user gets a toast and the no-padding dialog, and the
                        // signin day is not recorded.
                        ToastUtils.makeToast(MainAct.this, "普通签到失败，" + getString(R.string.msg_error_tryagain), Toast.LENGTH_SHORT).show();
                        showNoPaddingDialog();
                    }

                    @Override
                    public void onFullVideoCached() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onSuperReward() {
                ServerApi.addEvent(MainAct.this, "sign_action","", "2");
                // Cleared before loading so that only this video's verification can authorize the
                // doubled reward.
                superRewardGot = false;
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(getSupportFragmentManager(), "sign_superreward_loading");
                signinRewardAd = new RewardAdManager();
                signinRewardAd.load(MainAct.this, "YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoAdLoad() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRewardedAdShow() {
                        if(signinRewardAd!=null&&signinRewardAd.getRewardAd()!=null)
                            ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "5", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( signinRewardAd.getRewardAd().getAdNetworkPlatformId()), signinRewardAd.getRewardAd().getAdNetworkRitId(), "1",signinRewardAd.getRewardAd().getPreEcpm());
                        showRewardHint();
                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onRewardClick() {
                        if(signinRewardAd!=null&&signinRewardAd.getRewardAd()!=null)
                            ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "5", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( signinRewardAd.getRewardAd().getAdNetworkPlatformId()), signinRewardAd.getRewardAd().getAdNetworkRitId(), "1",signinRewardAd.getRewardAd().getPreEcpm());
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        // Only a verified reward records the signin day. The amount is doubled
                        // through a float, so "0.5" becomes 1.0 and is stored as "1.0".
                        if (rewardItem.rewardVerify()) {
                            superRewardGot = true;
                            //奖励之后，显示动画和奖励弹窗
                            PrefUtil.put(MainAct.this, "sp_signin_lastday", System.currentTimeMillis());
                            int count = PrefUtil.get(MainAct.this, "sp_signin_day_count",  0);
                            PrefUtil.put(MainAct.this, "sp_signin_day_count", count + 1);
                            CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10003");
                            // The same bounds check as the normal path: past the end of the detail
                            // list the day is still counted, but doubledReward keeps its previous
                            // value and nothing is credited.
                            if (count < activityBean.getDetail().size()) {
                                doubledReward = activityBean.getDetail().get(count).getNum();
                                doubledReward = String.valueOf(Float.valueOf(doubledReward) * 2);
                                addReward("签到翻倍奖励", doubledReward);
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.makeToast(MainAct.this, "超级签到失败，" + getString(R.string.msg_error_tryagain), Toast.LENGTH_SHORT).show();
                        showNoPaddingDialog();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // Uses the same 500 ms and 1300 ms timing as the normal path, but shows
                        // doubledReward, which was computed when the reward was verified.
                        if (superRewardGot) {
                            //奖励之后，显示动画和奖励弹窗
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    signinDialog.playRewardAnimation();
                                }
                            }, 500);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    signinDialog.dismiss();
                                    showRedbagReward(doubledReward, 0, new RedbagRewardSuccessDialog.OnConfirmListener() {
                                        @Override
                                        public void onClick() {
                                            redbagSuccessDialog.dismiss();
                                        }
                                    });
                                }
                            }, 500 + 800);
                        }
                    }
                });
            }

            @Override
            public void onClose() {
                // Closing the signin dialog only reports the event; nothing further is opened.
                ServerApi.addEvent(MainAct.this, "sign_action","", "3");
            }
        });
        signinDialog.show(getSupportFragmentManager(), "signin_fragment");
    }

    /**
     * Reports the app as active at most once per minute, sending type "1" while the first-open
     * preference is "1" and type "2" otherwise; both callbacks ignore the result.
     */
    private void reportActive() {
        long last_report_time = PrefUtil.get(this, "service_report_active", 0L);
        // 60 * 1000 = 60000 ms. The timestamp is saved before the request is sent, so a failed
        // report is not retried until another minute has passed.
        if (System.currentTimeMillis() - last_report_time > 60 * 1000) {
            PrefUtil.put(this, "service_report_active", System.currentTimeMillis());
            boolean first = PrefUtil.get(this, "sp_first_open_app", "1").equals("1");
            if (first) {
                ServerApi.install(this, "1", new ServerApi.InstallCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                ServerApi.install(this, "2", new ServerApi.InstallCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
    }

    /**
     * The persisted level number, starting at 1; onNextLevel is the only place here that raises
     * it.
     */
    private int getIdiomLevel() {
        return PrefUtil.get(MainAct.this, "channel_idiom_level_num", 1);
    }

    /**
     * Fetches the user profile. When the response has data and status "success", it stores
     * redTotal and the profile fields, then redraws the balance. On error nothing changes, and the
     * view keeps the 0 drawn in initViews.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().get("http://api.quizapp.example/user/info", UInfo.class, new ApiClient.RequestCallback<UInfo>(MainApp.holder.get()) {
            @Override
            public void onSuccess(UInfo result) {
                if (result != null && result.getData() != null && result.getStatus().equals("success")) {
                    //redtotal保存到本地
                    UInfo.DataBean user = result.getData();
                    // ConfigUtil.redTotal is the value updateMoneyView uses for text sizing, so it
                    // is set before the refresh on the line further down.
                    ConfigUtil.redTotal = user.getRed_total();
                    ScreenManager.saveRedBagTotal(MainAct.this, user.getRed_total());
                    ScreenManager.saveInstallCampaign(MainAct.this, result.getData().getCampaign());
                    ScreenManager.saveRedBagTotal(MainAct.this, result.getData().getRed_total());
                    ScreenManager.saveLastWithdrawTime(MainAct.this, result.getData().getLast_withdraw());
                    ScreenManager.saveClickId(MainAct.this, result.getData().getClickid());
                    ScreenManager.saveDefaultValue(MainAct.this, result.getData().getTkip());
                    ScreenManager.saveUserId(MainAct.this, String.valueOf(result.getData().getId()));
                    ScreenManager.saveAgent(MainAct.this, result.getData().getAgent());
                    ScreenManager.saveMedia(MainAct.this, result.getData().getMedia());
                    updateMoneyView(MoneyFormatter.format(ConfigUtil.redTotal));
                    Logger2.log("test------main getOpenid->" + result.getData().getOpenid());
                    Logger2.log("test------main getCampaign->" + result.getData().getCampaign());
                    Logger2.log("test------main getCoupon_total->" + result.getData().getCoupon_total());
                    Logger2.log("test------main getRed_total->" + result.getData().getRed_total());
                    Logger2.log("test------main getLast_withdraw->" + result.getData().getLast_withdraw());
                    Logger2.log("test------main getClickid->" + result.getData().getClickid());
                }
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
     * Shows the new-user red packet. Accepting it waits 2 s and then loads a reward video; every
     * exit from the flow ends by opening signin when ConfigUtil.isSigninOpen() allows it.
     */
    private void showNewuserRedbag() {
        ServerApi.addEvent(MainAct.this, "newer_page","", "");
        newuserDialog = new NewuserRedbagDialog(ConfigUtil.getNewuserReward());
        newuserDialog.setListener(new NewuserRedbagDialog.RedbagListener() {
            @Override
            public void onReward(final String reward) {
                ServerApi.addEvent(MainAct.this, "newer_action","", "1");
                // The reward video is requested only after this 2000 ms delay, and the new-user
                // dialog stays on screen until the ad loads or fails.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newuserRewardAd = new RewardAdManager();
                        newuserRewardAd.load(MainAct.this, "YOUR_NEWUSER_REWARD_AD_UNIT_ID", new RewardAdListener() {
                            @Override
                            public void onRewardVideoCached() {

                            }

                            @Override
                            public void onRewardVideoAdLoad() {
                                if (newuserDialog != null) {
                                    newuserDialog.dismiss();
                                }
                            }

                            @Override
                            public void onRewardedAdShow() {
                                if(newuserRewardAd!=null&&newuserRewardAd.getRewardAd()!=null)
                                    ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "3", "YOUR_NEWUSER_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( newuserRewardAd.getRewardAd().getAdNetworkPlatformId()), newuserRewardAd.getRewardAd().getAdNetworkRitId(), "1",newuserRewardAd.getRewardAd().getPreEcpm());
                                // The sp_newuser_withdraw preference is cleared as soon as the
                                // video shows, the same way onClose clears it for a user who
                                // declines.
                                PrefUtil.put(MainApp.holder.get(), "sp_newuser_withdraw", false);
                                showRewardHint();
                            }

                            @Override
                            public void onRewardedAdShowFail(AdError adError) {

                            }

                            @Override
                            public void onRewardClick() {
                                if(newuserRewardAd!=null&&newuserRewardAd.getRewardAd()!=null)
                                    ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "3", "YOUR_NEWUSER_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( newuserRewardAd.getRewardAd().getAdNetworkPlatformId()), newuserRewardAd.getRewardAd().getAdNetworkRitId(), "1",newuserRewardAd.getRewardAd().getPreEcpm());
                            }

                            @Override
                            public void onRewardVerify(RewardItem rewardItem) {

                                // Only an SDK-verified reward credits the amount the dialog passed
                                // in; closing early leaves newuserRewardGot false.
                                if (rewardItem.rewardVerify()) {
                                    newuserRewardGot = true;
                                    addReward("新人红包奖励", reward);
                                }
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                            @Override
                            public void onVideoError() {

                            }

                            @Override
                            public void onRewardVideoLoadFail(AdError adError) {
                                // When the load fails, the new-user dialog is dismissed and the
                                // no-padding dialog is shown; closing that dialog goes on to
                                // signin.
                                ScreenManager.showToast(MainAct.this);
                                if (newuserDialog != null) {
                                    newuserDialog.dismiss();
                                }
                                showNoPaddingDialogWithCallback(new RewardVideoNopaddingDialog.OnCloseListener() {
                                    @Override
                                    public void onClick() {
                                        if (ConfigUtil.isSigninOpen()) {
                                            showSigninDialog();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                // Both branches wait 500 ms. With a reward, signin opens after the
                                // red-packet dialog is confirmed; without one, signin opens
                                // straight away.
                                if (newuserRewardGot) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showRedbagReward(reward, 0, new RedbagRewardSuccessDialog.OnConfirmListener() {
                                                @Override
                                                public void onClick() {
                                                    redbagSuccessDialog.dismiss();
                                                    Logger2.log("test------GOTO_WITHREDBAG_REQUESTCODE-->1");
                                                    if (ConfigUtil.isSigninOpen()) {
                                                        showSigninDialog();
                                                    }
                                                }
                                            });
                                        }
                                    }, 500);
                                } else {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ConfigUtil.isSigninOpen()) {
                                                showSigninDialog();
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        });
                    }
                }, 2000);
            }

            @Override
            public void onClose() {
                ServerApi.addEvent(MainAct.this, "newer_action","", "2");
                PrefUtil.put(MainApp.holder.get(), "sp_newuser_withdraw", false);
                if (ConfigUtil.isSigninOpen()) {
                    showSigninDialog();
                }
            }
        });
        newuserDialog.show(getSupportFragmentManager(), "newuser_radbag_fragment");
    }

    /**
     * Replaces any signin or earlier offline dialog with a new offline dialog. onStay leads to the
     * 0.1 full-video reward, onLeave to the 0.5 reward-video reward, and onClose to showNextPopup.
     */
    private void showOfflineDialog() {
        if (signinDialog != null){
            signinDialog.dismiss();
        }
        if (offlineDialog!=null){
            offlineDialog.dismiss();
            offlineDialog = null;
        }
        offlineDialog = new OfflineMoneyDialog();
        offlineDialog.setListener(new OfflineMoneyDialog.OfflineListener() {
            @Override
            public void onStay() {
                offlineDialog.dismiss();
                offlineNormalReward();
            }

            @Override
            public void onLeave() {
                offlineDialog.dismiss();
                offlineSuperReward();
            }

            @Override
            public void onClose() {
                offlineDialog.dismiss();
                showNextPopup();
            }
        });
        offlineDialog.show(getSupportFragmentManager(), "offline_dialog_fragment");
    }

    /**
     * Offline reward through a full video, paying a fixed 0.1. Every outcome (reward, no reward,
     * load failure) ends in showNextPopup, so the popup chain continues.
     */
    private void offlineNormalReward() {
        adShown = false;
        offlineFullAd = new FullVideoAdHelper();
        // If the loading dialog times out, auto-show is turned off on the helper, so a video that
        // loads afterwards is not played by this flow.
        LoadingRewardAdDialog loadingDialog = new LoadingRewardAdDialog(1, new LoadingRewardAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                offlineFullAd.setAutoShow(false);
            }
        });
        loadingDialog.show(getSupportFragmentManager(), "loading_reward_dialog_fragment");
        offlineFullAd.load(this, "YOUR_FULL_VIDEO_AD_UNIT_ID", new FullVideoAdCallback() {
            @Override
            public void onFullVideoAdLoad() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFullVideoAdShow() {
                adShown = true;
                if(offlineFullAd!=null&&offlineFullAd.getFullVideoAd()!=null)
                    ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "4", "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString( offlineFullAd.getFullVideoAd().getAdNetworkPlatformId()), offlineFullAd.getFullVideoAd().getAdNetworkRitId(), "1",offlineFullAd.getFullVideoAd().getPreEcpm());
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdClick() {
                if(offlineFullAd!=null&&offlineFullAd.getFullVideoAd()!=null)
                    ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "4", "YOUR_FULL_VIDEO_AD_UNIT_ID", "", ScreenManager.intToString( offlineFullAd.getFullVideoAd().getAdNetworkPlatformId()), offlineFullAd.getFullVideoAd().getAdNetworkRitId(), "1",offlineFullAd.getFullVideoAd().getPreEcpm());
            }

            @Override
            public void onFullVideoAdClosed() {
                // The reward depends on adShown alone, which is set in onFullVideoAdShow; closing
                // the video without it showing skips straight to the next popup.
                if (adShown) {
                    addReward("离线普通奖励", "0.1");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRedbagReward("0.1", 0, new RedbagRewardSuccessDialog.OnConfirmListener() {
                                @Override
                                public void onClick() {
                                    redbagSuccessDialog.dismiss();
                                    showNextPopup();
                                }
                            });
                        }
                    }, 500);
                } else {
                    showNextPopup();
                }
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.makeToast(MainAct.this, "离线普通奖励领取失败，" + getString(R.string.msg_error_tryagain), Toast.LENGTH_SHORT).show();
                showNoPaddingDialogWithCallback(new RewardVideoNopaddingDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        showNextPopup();
                    }
                });
            }

            @Override
            public void onFullVideoCached() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }

    /**
     * The reward-video counterpart that pays a fixed 0.5, but only after SDK verification; like
     * the normal path, each outcome leads back to showNextPopup.
     */
    private void offlineSuperReward() {
        superRewardGot = false;
        offlineRewardAd = new RewardAdManager();
        // The first argument differs from the normal path (2 instead of 1); LoadingRewardAdDialog
        // is given this value along with the timeout callback.
        LoadingRewardAdDialog loadingDialog = new LoadingRewardAdDialog(2, new LoadingRewardAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                offlineRewardAd.setAutoShow(false);
            }
        });
        loadingDialog.show(getSupportFragmentManager(), "loading_reward_dialog_fragment");
        offlineRewardAd.load(this, "YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onRewardedAdShow() {
                if(offlineRewardAd!=null&&offlineRewardAd.getRewardAd()!=null)
                    ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "5", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( offlineRewardAd.getRewardAd().getAdNetworkPlatformId()), offlineRewardAd.getRewardAd().getAdNetworkRitId(), "1",offlineRewardAd.getRewardAd().getPreEcpm());
                showRewardHint();
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }

            @Override
            public void onRewardClick() {
                if(offlineRewardAd!=null&&offlineRewardAd.getRewardAd()!=null)
                    ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "5", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( offlineRewardAd.getRewardAd().getAdNetworkPlatformId()), offlineRewardAd.getRewardAd().getAdNetworkRitId(), "1",offlineRewardAd.getRewardAd().getPreEcpm());
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (rewardItem.rewardVerify()) {
                    superRewardGot = true;
                    addReward("离线红包奖励", "0.5");
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.makeToast(MainAct.this, "离线高级奖励领取失败，" + getString(R.string.msg_error_tryagain), Toast.LENGTH_SHORT).show();
                showNoPaddingDialogWithCallback(new RewardVideoNopaddingDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        showNextPopup();
                    }
                });
            }

            @Override
            public void onRewardedAdClosed() {
                // The red-packet dialog follows 500 ms after close, and confirming it moves on to
                // the next popup.
                if (superRewardGot) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRedbagReward("0.5", 0, new RedbagRewardSuccessDialog.OnConfirmListener() {
                                @Override
                                public void onClick() {
                                    redbagSuccessDialog.dismiss();
                                    showNextPopup();
                                }
                            });
                        }
                    }, 500);
                } else {
                    showNextPopup();
                }
            }
        });
    }

    /**
     * Builds the success dialog for money and level, stores it in redbagSuccessDialog for the
     * listener l to dismiss, and starts a timed full-video preload.
     */
    public void showRedbagReward(String money, int level, RedbagRewardSuccessDialog.OnConfirmListener l) {
        redbagSuccessDialog = new RedbagRewardSuccessDialog(money, level);
        redbagSuccessDialog.setListener(l);
        // A reward that lands while the page is away is shown when it comes back.
        getSupportFragmentManager().beginTransaction().add(redbagSuccessDialog, "newuser_radbag_reward_fragment").commitAllowingStateLoss();
        // Each red-packet dialog triggers a preload, which replaces any full video that was
        // already waiting in preloadAd.
        loadFullVideoAdWithTimeout();
    }

    /**
     * Loads with autoShow off, so the ad waits until showPreloadedFullVideo decides to play it. Each
     * call replaces preloadAd.
     */
    private void preloadFullVideo() {
        //关卡中预加载video
        preloadAd = new FullVideoAdHelper();
        // Auto-show must be off before load is called, or the video would play as soon as it
        // loaded, outside any fifth level.
        preloadAd.setAutoShow(false);
        // All callbacks are empty. A failed load leaves a non-null preloadAd that is not loaded,
        // and showPreloadedFullVideo skips it because of its isLoaded check.
        preloadAd.load(MainAct.this, "YOUR_FULL_VIDEO_AD_UNIT_ID", new FullVideoAdCallback() {
            @Override
            public void onFullVideoAdLoad() {

            }

            @Override
            public void onFullVideoAdShow() {

            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdClick() {

            }

            @Override
            public void onFullVideoAdClosed() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onFullVideoCached() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {

            }
        });
    }
    /**
     * Preloads the full video while a reward dialog shows; a video not loaded within
     * FULL_VIDEO_TIMEOUT_MS is dropped.
     */
    private void loadFullVideoAdWithTimeout() {
        preloadFullVideo();
        // The instance is captured so the timeout can tell whether it is still the current
        // preload.
        final FullVideoAdHelper loading = preloadAd;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If preloadFullVideo ran again during the 5000 ms, preloadAd no longer equals
                // loading and the newer ad is left alone; a load that finished in time is also
                // kept.
                if (preloadAd == loading && !loading.isLoaded()) {
                    loading.destroy();
                    preloadAd = null;
                }
            }
        }, FULL_VIDEO_TIMEOUT_MS);
    }

    /**
     * The result dialog with its ad is up: the full video for a later fifth level is preloaded.
     */
    public void onResultDialogShown() {
        preloadFullVideo();
    }

    /**
     * The seven-day red packet's reward video shows.
     */
    public void onRewardAdShown() {
        showRewardHint();
    }

    /**
     * Shows the level-result dialog for reward. On every fifth level the dialog's third argument
     * is false, and 800 ms later the preloaded full video is played.
     */
    private void showAnswerResult(final int reward) {
        //答题结束
        AnswerResultCorrectDialog resultDialog;

        // getChannelLevelIndex looks zero-based here: index 4 gives (4 + 1) % 5 = 0 and takes the
        // first branch, while index 5 gives 1 and takes the second.
        if ((ScreenManager.getChannelLevelIndex(this) + 1) % 5 == 0) {
            resultDialog = new AnswerResultCorrectDialog(1, reward, false);
        } else {
            resultDialog = new AnswerResultCorrectDialog(1, reward, true);
        }
        final AnswerResultCorrectDialog finalResultDialog = resultDialog;
        resultDialog.setListener(new AnswerResultListener() {
            @Override
            public void onClose(int adNum) {
                //领取双倍
                finalResultDialog.dismiss();
                // The dialog's adNum is ignored; the doubled reward is reward multiplied by a
                // random count, so 30 with a count of 2 becomes 60.
                int adCount = AdRateRandomizer.randomAdCount();
                showIdiomRewardVideo(reward * adCount);
            }

            @Override
            public void onNext() {
                // Continuing without the video only advances the game; nothing is credited beyond
                // what onLevelFinished already added.
                finalResultDialog.dismiss();
                if (idiomview != null){
                    idiomview.goToNextLevel();
                }
            }
        });
        resultDialog.show(getSupportFragmentManager(), "answerDialog");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isActive is checked because the activity may have been left during the 800 ms
                // delay, and a video should not be shown then.
                if (isActive){
                    if ((ScreenManager.getChannelLevelIndex(MainAct.this) + 1) % 5 == 0) {
                        showPreloadedFullVideo();
                    }
                }
            }
        }, 800);
    }

    /**
     * Lets the player skip a level by watching a reward video. The load starts 1 s after the
     * loading dialog and only while the activity is active; a timeout turns off auto-show.
     */
    private void showLevelSkipAd() {
        levelSkipAd = new RewardAdManager();
        LoadingRewardAdDialog loadingDialog = new LoadingRewardAdDialog("观看完整视频后\n即可进入下一关", 3, new LoadingRewardAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                levelSkipAd.setAutoShow(false);
            }
        });
        loadingDialog.show(getSupportFragmentManager(), "loading_dialog_fragment");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive){
                    levelSkipAd.load(MainAct.this, "YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
                        @Override
                        public void onRewardVideoCached() {

                        }

                        @Override
                        public void onRewardVideoAdLoad() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onRewardedAdShow() {
                            if(levelSkipAd!=null&&levelSkipAd.getRewardAd()!=null)
                                ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "8", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( levelSkipAd.getRewardAd().getAdNetworkPlatformId()), levelSkipAd.getRewardAd().getAdNetworkRitId(), "1",levelSkipAd.getRewardAd().getPreEcpm());
                        }

                        @Override
                        public void onRewardedAdShowFail(AdError adError) {

                        }

                        @Override
                        public void onRewardClick() {
                            if(levelSkipAd!=null&&levelSkipAd.getRewardAd()!=null)
                                ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "8", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( levelSkipAd.getRewardAd().getAdNetworkPlatformId()), levelSkipAd.getRewardAd().getAdNetworkRitId(), "1",levelSkipAd.getRewardAd().getPreEcpm());
                        }

                        @Override
                        public void onRewardVerify(RewardItem rewardItem) {
                            // Only a verified reward skips the level. Closing an unverified video
                            // leaves the player on the current level, because onRewardedAdClosed
                            // does nothing.
                            if (rewardItem.rewardVerify()) {
                                //跳关
                                if(idiomview!=null)
                                    idiomview.goToNextLevel();
                            }
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVideoLoadFail(AdError adError) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // When the ad fails to load, the level is still skipped after the
                            // no-padding dialog closes.
                            showNoPaddingDialogWithCallback(new RewardVideoNopaddingDialog.OnCloseListener() {
                                @Override
                                public void onClick() {
                                    if(idiomview!=null)
                                        idiomview.goToNextLevel();
                                }
                            });
                        }

                        @Override
                        public void onRewardedAdClosed() {

                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * Plays a reward video for the doubled level reward. A timeout, a load failure or an
     * unverified close all advance the level without crediting; a verified reward is credited,
     * then the success dialog follows.
     */
    private void showIdiomRewardVideo(final int reward) {
        idiomRewardGot = false;
        idiomRewardAd = new RewardAdManager();
        LoadingRewardAdDialog loadingDialog = new LoadingRewardAdDialog(3, new LoadingRewardAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                // A timeout turns off auto-show and shows the no-padding dialog; if the ad
                // finishes loading later, this flow does not play it.
                idiomRewardAd.setAutoShow(false);
                showNoPaddingDialogWithCallback(new RewardVideoNopaddingDialog.OnCloseListener() {
                    @Override
                    public void onClick() {
                        if (idiomview != null) {
                            idiomview.goToNextLevel();
                        }
                    }
                });
            }
        });
        loadingDialog.show(getSupportFragmentManager(), "loading_dialog_fragment");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive){
                    idiomRewardAd.load(MainAct.this, "YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
                        @Override
                        public void onRewardVideoCached() {

                        }

                        @Override
                        public void onRewardVideoAdLoad() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onRewardedAdShow() {
                            if(idiomRewardAd!=null&&idiomRewardAd.getRewardAd()!=null)
                                ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "8", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( idiomRewardAd.getRewardAd().getAdNetworkPlatformId()), idiomRewardAd.getRewardAd().getAdNetworkRitId(), "1",idiomRewardAd.getRewardAd().getPreEcpm());
                            showRewardHint();
                        }

                        @Override
                        public void onRewardedAdShowFail(AdError adError) {

                        }

                        @Override
                        public void onRewardClick() {
                            if(idiomRewardAd!=null&&idiomRewardAd.getRewardAd()!=null)
                                ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "8", "YOUR_REWARD_AD_UNIT_ID", "", ScreenManager.intToString( idiomRewardAd.getRewardAd().getAdNetworkPlatformId()), idiomRewardAd.getRewardAd().getAdNetworkRitId(), "1",idiomRewardAd.getRewardAd().getPreEcpm());
                        }

                        @Override
                        public void onRewardVerify(RewardItem rewardItem) {
                            if (rewardItem.rewardVerify()) {
                                idiomRewardGot = true;
                                // Credits directly through ScreenManager.addReward, so the balance
                                // view is not redrawn here; the next onNextLevel or onResume
                                // redraws it.
                                ScreenManager.addReward(MainAct.this, "成语答题翻倍奖励", Float.valueOf(MoneyFormatter.format(reward)));
                            }
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVideoLoadFail(AdError adError) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showNoPaddingDialogWithCallback(new RewardVideoNopaddingDialog.OnCloseListener() {
                                @Override
                                public void onClick() {
                                    if (idiomview != null) {
                                        idiomview.goToNextLevel();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            if (idiomRewardGot) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // showRedbagSuccess advances the level when confirmed,
                                        // which is why this branch does not call goToNextLevel
                                        // itself.
                                        showRedbagSuccess(reward);
                                    }
                                }, 500);
                            } else {
                                if(idiomview!=null)
                                    idiomview.goToNextLevel();
                            }
                        }
                    });
                }
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Hides the eight game views so that the Lottie intro plays alone; onAnimationEnd makes them
     * visible again and fades them in.
     */
    @Override
    protected void initViews() {
        iv_mc.setVisibility(View.INVISIBLE);
        rl_content.setVisibility(View.INVISIBLE);
        tv_level.setVisibility(View.INVISIBLE);
        rl_topbar_mask.setVisibility(View.INVISIBLE);
        rl_open_redbag.setVisibility(View.INVISIBLE);
        rl_everyday.setVisibility(View.INVISIBLE);
        rl_skip_curlevel.setVisibility(View.INVISIBLE);
        ll_swipe_answer.setVisibility(View.INVISIBLE);

        tv_level.setText(String.format(getResources().getString(R.string.game_level_group), getIdiomLevel()));
        idiomview.setNextLevelListener(this);

        // Both corner buttons sit at the same height: (screen height − 157 dp) / 3.21. For a 2000
        // px screen at density 3, that is (2000 − 471) / 3.21 ≈ 476 px.
        final double skip_money_mc_ratio = 3.21;

        RelativeLayout.LayoutParams everydayWithdrawViewLy = new RelativeLayout.LayoutParams(AppForegroundUtil.dpToPx(this, 60), AppForegroundUtil.dpToPx(this, 69));
        everydayWithdrawViewLy.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        everydayWithdrawViewLy.leftMargin = AppForegroundUtil.dpToPx(this, 5);
        everydayWithdrawViewLy.bottomMargin = (int) ((AppForegroundUtil.getScreenHeight(this) - AppForegroundUtil.dpToPx(this, 157)) / skip_money_mc_ratio);
        rl_everyday.setLayoutParams(everydayWithdrawViewLy);

        RelativeLayout.LayoutParams sign_ly = new RelativeLayout.LayoutParams(AppForegroundUtil.dpToPx(this, 57), AppForegroundUtil.dpToPx(this, 57));
        sign_ly.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        sign_ly.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        sign_ly.rightMargin = AppForegroundUtil.dpToPx(this, 5);
        sign_ly.bottomMargin = (int) ((AppForegroundUtil.getScreenHeight(this) - AppForegroundUtil.dpToPx(this, 157)) / skip_money_mc_ratio);
        rl_skip_curlevel.setLayoutParams(sign_ly);

        // setAnimation attaches the shake animation to the view without starting it right away.
        iv_ling.setAnimation(AnimUtil.createShakeAnimation(true, 20, 6, 3000));

        // Draws a zero balance until loadUserInfo returns the stored redTotal.
        updateMoneyView(MoneyFormatter.format(0.0F));
    }
    /**
     * Loads config and user data, reports the home-page events and starts the first full-video
     * preload.
     */
    @Override
    protected void initData() {

        QueryBuilder<IdiomBean> queryBuilder = IdiomDatabase.getInstance().daoSession.getIdiomBeanDao().queryBuilder();

        // This query only feeds the log lines below; nothing else here uses list.
        List<IdiomBean> list= queryBuilder.where(IdiomBeanDao.Properties.One.gt(2),IdiomBeanDao.Properties.Four.gt(2),IdiomBeanDao.Properties.Use_num.eq(1)).list();
        for(IdiomBean bean:list)
            Logger2.log("main name---->"+bean.getName()+"------>"+bean.getUse_num());
        Logger2.log("main list---->"+list.size());

        ScreenManager.updateActivityConfig();
        // updateMoneyView returns early while withdrawConfig is null, so it has to be set before
        // loadUserInfo's callback redraws the balance.
        withdrawConfig = ConfigUtil.getWithdrawConfig("10001");

        loadUserInfo();

        ServerApi.addEvent(this, "home_page","1", "");
        // Analytics errors are printed and swallowed so that they cannot stop the rest of
        // initData.
        try {
            MobclickAgent.onEvent(this, "app_start_main_open");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called with 0 here and with 1 in onNextLevel, so that startup and each new level both
        // reach the same withdraw-level bookkeeping.
        ScreenManager.addWithdrawLevel(this, 0);
        preloadFullVideo();
    }

    @Override
    protected void initListeners() {
        // Credits the seven-day red-packet amount as soon as the dialog reports it, then shows the
        // success dialog, which also starts a timed preload.
        rl_open_redbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SevenDayRedbagRewardDialog dialog = new SevenDayRedbagRewardDialog();
                dialog.setListener(new SevenDayRedbagRewardDialog.OnRewardClaimListener() {
                    @Override
                    public void onRewardClaim(String reward) {
                        addReward("七日红包奖励", reward);
                        showRedbagReward(reward, 0, new RedbagRewardSuccessDialog.OnConfirmListener() {
                            @Override
                            public void onClick() {
                                if (redbagSuccessDialog != null) {
                                    redbagSuccessDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                dialog.show(getSupportFragmentManager(), "open_redbag_dialog");
            }
        });
        rl_everyday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                everydayDialog = new EverydayWithdrawDialog();
                everydayDialog.show(getSupportFragmentManager(), "everyday_withdraw_dialog");
            }
        });

        iv_withdraw_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainAct.this, WithdrawActivity.class);
                // Request code 2 makes onActivityResult show an interstitial when the withdraw
                // page returns RESULT_OK.
                startActivityForResult(intent, 2);
            }
        });
        rl_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainAct.this, WithdrawActivity.class);
                startActivityForResult(intent, 2);
            }
        });

        iv_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingsActivity.class, null);
            }
        });

        iv_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSigninDialog();
            }
        });

        // The intro animation gates the whole screen: until it ends, no popup opens and the views
        // stay hidden.
        lt_main_floor7.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationDone = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set before the views are revealed so that later calls to updateMoneyView may
                // start the withdraw-hint shake.
                animationDone = true;
                //动画播放完后显示
                iv_mc.setVisibility(View.VISIBLE);
                rl_content.setVisibility(View.VISIBLE);
                tv_level.setVisibility(View.VISIBLE);
                rl_topbar_mask.setVisibility(View.VISIBLE);
                rl_open_redbag.setVisibility(View.VISIBLE);
                rl_everyday.setVisibility(View.VISIBLE);
                rl_skip_curlevel.setVisibility(View.VISIBLE);
                ll_swipe_answer.setVisibility(View.VISIBLE);
                AnimUtil.fadeIn(iv_mc, 500);
                AnimUtil.fadeIn(rl_content, 500);
                AnimUtil.fadeIn(tv_level, 500);
                AnimUtil.fadeIn(rl_topbar_mask, 500);
                AnimUtil.fadeIn(rl_open_redbag, 500);
                AnimUtil.fadeIn(rl_everyday, 500);
                AnimUtil.fadeIn(rl_skip_curlevel, 500);
                AnimUtil.fadeIn(ll_swipe_answer, 500);
                // The first popup appears 500 ms after the fade starts. It is the offline dialog
                // when switchModel7() is true and no interstitial is showing, otherwise the
                // new-user/signin chain. The withdraw hint is set up here because updateMoneyView
                // skipped it while animationDone was false.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ConfigUtil.switchModel7()) {
                            if (!interstitialShowing) {
                                showOfflineDialog();
                            }
                        } else {
                            showNextPopup();
                        }

                        // The same rule as in updateMoneyView: the shaking withdraw hint shows
                        // only once currentLevel has reached requiredLevel.
                        if (requiredLevel > ConfigUtil.currentLevel) {
                            iv_withdraw_hint.clearAnimation();
                            iv_withdraw_hint.setVisibility(View.GONE);
                        } else {
                            iv_withdraw_hint.setVisibility(View.VISIBLE);
                            iv_withdraw_hint.startAnimation(AnimUtil.createShakeAnimation(true, 20, 6, 3000));
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        iv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainAct.this, AnswerGetRedbagActivity.class);
                // The answer page is opened with request code 0, so its RESULT_OK also leads to an
                // interstitial.
                intent.putExtra("card_type", -6);
                intent.putExtra("card_type_name", "答题领券");
                startActivityForResult(intent, 0);
            }
        });

        iv_swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SwipeVideoAct.class, null, 2);
            }
        });

        rl_skip_curlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevelSkipAd();
            }
        });
    }

    /**
     * Reports activity when there is no intent, when it has no extras, or when fromAct names
     * anything except "splash". Extras without fromAct, or fromAct "splash", skip the report.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent == null) {
            reportActive();
            Logger2.log("test------fromAct outsideAct->");
        } else if (intent.getExtras() == null) {
            reportActive();
            Logger2.log("test------fromAct outsideAct->");
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle.getString("fromAct") != null && !bundle.getString("fromAct").equals("splash")) {
                reportActive();
                Logger2.log("MainAct:", "test------fromAct outsideAct->");
            } else {
                Logger2.log("MainAct:", "test------fromAct splash->");
            }
        }
    }

    /**
     * Turns the random rate string into an integer reward by multiplying by 100 and truncating, so
     * "0.5" gives 50. It credits that amount through MoneyFormatter and opens the result dialog.
     */
    @Override
    public void onLevelFinished() {
        int randomAdRate = (int) (Float.valueOf(AdRateRandomizer.randomAdRate()) * 100);
        ScreenManager.addReward(this, "成语答题奖励", Float.valueOf(MoneyFormatter.format(randomAdRate)));
        showAnswerResult(randomAdRate);
    }

    /**
     * Saves the next level number, redraws the level label and balance, shows the upgrade dialog
     * on the levels LevelUtil selects, and preloads a full video before each fifth level.
     */
    @Override
    public void onNextLevel() {
        // The stored level goes up by one before getIdiomLevel is read again, so the label and the
        // upgrade check both see the new level.
        PrefUtil.put(this, "channel_idiom_level_num", getIdiomLevel() + 1);
        tv_level.setText(String.format(getResources().getString(R.string.game_level_group), getIdiomLevel()));
        ScreenManager.addWithdrawLevel(this, 1);

        updateMoneyView(MoneyFormatter.format(ConfigUtil.redTotal));

        if (LevelUtil.isUpgradeLevel(this, getIdiomLevel())) {
            GameUpgradeLevelDialog upgradeLevelDialog = new GameUpgradeLevelDialog();
            upgradeLevelDialog.show(getSupportFragmentManager(), "upgrade_dialog");
        }

        // Keep this test in step with the one in showAnswerResult. showPreloadedFullVideo plays only an
        // ad loaded by preloadFullVideo and does nothing when none is ready.
        int levelIndex = ScreenManager.getChannelLevelIndex(this);
        // Index 9 gives (9 + 1) % 5 = 0, so a fresh preload is started for that level.
        if ((levelIndex + 1) % 5 == 0) {
            preloadFullVideo();
        }
    }

    /**
     * Draws the balance text and recomputes the withdraw tier, the progress bar, the hint text and
     * the everyday-withdraw badge from ConfigUtil.redTotal and currentLevel.
     */
    private void updateMoneyView(String count) {
        // The text shrinks as the balance grows: above 100000 it is 14 dip, above 10000 it is 16,
        // and otherwise 18, so a balance of 50000 is drawn at 16.
        if (ConfigUtil.redTotal > 100000) {
            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv_money_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if (ConfigUtil.redTotal > 10000) {
            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv_money_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            tv_money.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv_money_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        }

        Logger2.log("test-----count->"+count);
        tv_money.setContent(count);

        // Without withdraw config only the balance is drawn; requiredLevel and the hints keep
        // their previous values.
        if (withdrawConfig == null) {
            return;
        }

        // Stops at the first tier not yet withdrawn. Type "1" tiers are checked through
        // WithdrawPrefs, and other types through a preference that stores the tier's own id once
        // withdrawn. If every tier is withdrawn, the previous values stay.
        for (int i = 0; i < withdrawConfig.getDetail().size(); i++) {
            CommonConfig.DataBean.WithdrawBean.DetailBean item = withdrawConfig.getDetail().get(i);
            if (item.getType().equals("1")) {
                if (!WithdrawPrefs.isWithdrawn(this, item.getId())) {
                    requiredLevel = Integer.parseInt(item.getCondition1());
                    withdrawAmountText = MoneyFormatter.format(Float.valueOf(item.getNum()));
                    rewardType = item.getType();
                    everydayDone = false;
                    break;
                } else {
                    everydayDone = true;
                }
            } else {
                String withdrawnId = PrefUtil.get(this, "sp_withdrawed_money" + item.getId(), "");
                if (!item.getId().equals(withdrawnId)) {
                    requiredLevel = Integer.parseInt(item.getCondition1());
                    withdrawAmountText = MoneyFormatter.format(Float.valueOf(item.getNum()));
                    rewardType = item.getType();
                    break;
                }
            }
        }

        seekbar.setMax(requiredLevel);

        // progressDiff is a minimum visible progress. requiredLevel 8 keeps 2, 35 gives (35 / 10)
        // * 2 = 6, and 250 gives (250 / 100) * 20 = 40.
        int progressDiff = 2;
        if (requiredLevel > 100) {
            progressDiff = (requiredLevel / 100) * 20;
        } else if (requiredLevel > 10) {
            progressDiff = (requiredLevel / 10) * 2;
        }

        // The bar shows whichever is larger of progressDiff and currentLevel; with requiredLevel
        // 35 and currentLevel 4 it shows 6.
        if (ConfigUtil.currentLevel <= progressDiff) {
            Logger2.log("test-----progress1-->"+progressDiff);
            seekbar.setProgress(progressDiff);
        } else {
            Logger2.log("test-----progress2-->"+ConfigUtil.currentLevel);
            seekbar.setProgress(ConfigUtil.currentLevel);
        }

        if (requiredLevel > ConfigUtil.currentLevel) {
            // Type "1" tiers count the remaining levels from ConfigUtil.currentLevel, and other
            // types count them from the stored idiom level; with 10 required and 7 done, the text
            // says 3.
            if (rewardType.equals("1")) {
                tv_withdraw_hint.setText("继续闯" + (requiredLevel - ConfigUtil.currentLevel) + "关可提现");
            } else {
                tv_withdraw_hint.setText("继续闯" + (requiredLevel - getIdiomLevel()) + "关可提现");
            }
            iv_withdraw_hint.clearAnimation();
            iv_withdraw_hint.setVisibility(View.GONE);
        } else {
            tv_withdraw_hint.setText("可提现" + withdrawAmountText + "元");
            // Before the intro ends, only the text is set here; the onAnimationEnd handler starts
            // the shake later.
            if (animationDone) {
                iv_withdraw_hint.setVisibility(View.VISIBLE);
                iv_withdraw_hint.startAnimation(AnimUtil.createShakeAnimation(true, 20, 6, 3000));
            }
        }
        if (everydayDone) {
            tv_everyday_withdraw_progress.setText("明日可提");
            rl_everyday.clearAnimation();
        } else {
            // Once the level is reached, the badge shows required/required and shakes; otherwise
            // it shows current/required, such as 3/5, with no animation.
            if (ConfigUtil.currentLevel >= requiredLevel) {
                tv_everyday_withdraw_progress.setText(String.format(getResources().getString(R.string.everyday_withdraw_progress), requiredLevel, requiredLevel));
                rl_everyday.startAnimation(AnimUtil.createShakeAnimation(true, 20, 6, 3000));
            } else {
                tv_everyday_withdraw_progress.setText(String.format(getResources().getString(R.string.everyday_withdraw_progress), ConfigUtil.currentLevel, requiredLevel));
                rl_everyday.clearAnimation();
            }
        }
    }

    /**
     * Parses numShow with Float.valueOf, which throws NumberFormatException for a non-numeric
     * string, then credits the amount and redraws the balance.
     */
    final void addReward(String from, String numShow) {
        float NumF = Float.valueOf(numShow);
        Logger2.log("奖励----->" + NumF);
        ScreenManager.addReward(this, from, NumF);
        updateMoneyView(MoneyFormatter.format(ConfigUtil.redTotal));
    }

    /**
     * The local redbagSuccessDialog shadows the field, so this dialog is not stored in the field;
     * confirming it advances to the next level.
     */
    final void showRedbagSuccess(int reward) {
        RedbagRewardSuccessDialog redbagSuccessDialog = new RedbagRewardSuccessDialog(MoneyFormatter.format(reward), 1);
        redbagSuccessDialog.setListener(new RedbagRewardSuccessDialog.OnConfirmListener() {
            @Override
            public void onClick() {
                redbagSuccessDialog.dismiss();
                if (idiomview != null) {
                    idiomview.goToNextLevel();
                }
            }
        });

        redbagSuccessDialog.show(getSupportFragmentManager(), "reward_success_fragment");
        loadFullVideoAdWithTimeout();
    }


    /**
     * Acts only on RESULT_OK. Code 1 opens signin after 500 ms, codes 2 and 0 show an
     * interstitial, and code 1000 reopens the offline dialog when switchModel7 is on. Each path is
     * skipped while an interstitial is showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (ConfigUtil.isSigninOpen()) {
                    Logger2.log("test------showSigninDialog-->");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!interstitialShowing) {
                                showSigninDialog();
                            }
                        }
                    }, 500);
                }
            } else if (requestCode == 2) {
                // The returning page may put a "senario" extra in its result; it defaults to empty
                // and is passed to the interstitial's ad events.
                String senario = "";
                if (data != null && data.getStringExtra("senario") != null) {
                    senario = data.getStringExtra("senario");
                }
                if (!interstitialShowing) {
                    showInterstitial(senario);
                }
            } else if(requestCode==1000){
                if (ConfigUtil.switchModel7()) {
                    if (!interstitialShowing) {
                        showOfflineDialog();
                    }
                }
            }else if (requestCode == 0) {
                if (!interstitialShowing) {
                    showInterstitial("");
                }
            }
        }
    }

    /**
     * Loads an interstitial with auto-show on. interstitialShowing tracks the time from show to
     * close; a failed load leaves the flag false.
     */
    private void showInterstitial(String senario) {
        interstitialAd = new FullVideoAdHelper();
        interstitialAd.setAutoShow(true);
        interstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new FullVideoAdCallback() {
            @Override
            public void onFullVideoAdLoad() {

            }

            @Override
            public void onFullVideoAdShow() {
                Logger2.log("test-----------main onInterstitialAdShow-->");
                interstitialShowing = true;
                if(interstitialAd!=null&&interstitialAd.getFullVideoAd()!=null)
                    ServerApi.addAdEvent(MainAct.this, "ad_show_page", "", "6", "YOUR_INTERSTITIAL_AD_UNIT_ID", senario, ScreenManager.intToString( interstitialAd.getFullVideoAd().getAdNetworkPlatformId()), interstitialAd.getFullVideoAd().getAdNetworkRitId(), "1",interstitialAd.getFullVideoAd().getPreEcpm());
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {

            }

            @Override
            public void onFullVideoAdClick() {
                if(interstitialAd!=null&&interstitialAd.getFullVideoAd()!=null)
                    ServerApi.addAdEvent(MainAct.this, "ad_click_action", "", "6", "YOUR_INTERSTITIAL_AD_UNIT_ID", senario, ScreenManager.intToString( interstitialAd.getFullVideoAd().getAdNetworkPlatformId()), interstitialAd.getFullVideoAd().getAdNetworkRitId(), "1",interstitialAd.getFullVideoAd().getPreEcpm());
            }

            @Override
            public void onFullVideoAdClosed() {
                interstitialShowing = false;
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onFullVideoCached() {

            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }

    /**
     * A new user gets the new-user red packet, whose flow later opens signin; anyone else gets
     * signin only when it is open and the user has not signed in today.
     */
    private void showNextPopup() {
        if (ConfigUtil.isNewUser()) {
            showNewuserRedbag();
        } else {
            if (ConfigUtil.isSigninOpen()) {
                if (!ScreenManager.hasSignedInToday()) {
                    showSigninDialog();
                }
            }
        }
    }

    /**
     * Applies the same reporting rules as handleIntent, but reads them from getIntent() rather
     * than from the intent argument.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.log("MainAct:", "onNewIntent");

        if ((getIntent() == null)) {
            reportActive();
            Logger2.log("test------fromAct outsideAct->");
        } else if (getIntent().getExtras() == null) {
            reportActive();
            Logger2.log("test------fromAct outsideAct->");
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getString("fromAct") != null && !bundle.getString("fromAct").equals("splash")) {
                reportActive();
                Logger2.log("MainAct:", "test------fromAct outsideAct->");
            } else {
                Logger2.log("MainAct:", "test------fromAct splash->");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is redrawn 500 ms after resuming, which picks up money credited on other
        // pages through ConfigUtil.redTotal.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateMoneyView(MoneyFormatter.format(ConfigUtil.redTotal));
            }
        }, 500);

        // The null check registers the receiver once for the life of the activity, not on every
        // resume.
        if (homeKeyReceiver == null) {
            registerHomeReceiver(this);
        }
        if (!ScreenManager.isContinuousOpenUser()) {
            recordOpenApp();
        }
        // The key is built from today's date, so each calendar day gets its own open-app flag.
        PrefUtil.put(this, DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY) + "-open_app", true);
    }

    private HomeKeyReceiver homeKeyReceiver;

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey". The timestamp is saved only
     * when backgroundFlag is false, after which the flag is set; ConfigUtil.onHomeKeyPressed runs
     * on every press.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    if (AppConfig.backgroundFlag == false) {
                        long now = System.currentTimeMillis();
                        PrefUtil.put(MainAct.this, "sp_gohome_cur_timestamp", now);
                        Logger2.log("test-------last_gohome_time-->" + now);
                        AppConfig.backgroundFlag = true;
                    }
                    ConfigUtil.onHomeKeyPressed();
                }
            }
        }
    }

    private void registerHomeReceiver(Context context) {
        try {
            // The field is set before registering, so onResume's null check stops any later
            // registration attempt even if registerReceiver threw.
            homeKeyReceiver = new HomeKeyReceiver();
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(homeKeyReceiver, intentFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Failures are printed rather than thrown, and the field is left as it was.
     */
    private void unregisterHomeReceiver(Context context) {
        try {
            if (homeKeyReceiver != null) {
                context.unregisterReceiver(homeKeyReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases the ad managers created by the reward, signin, offline and interstitial flows, and
     * the preloaded full video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The home-key receiver is removed first, then each ad manager that was created is
        // destroyed; null checks skip flows that never ran.
        unregisterHomeReceiver(this);
        if (levelSkipAd!=null){
            levelSkipAd.destroy();
        }
        if (idiomRewardAd!=null){
            idiomRewardAd.destroy();
        }
        if (newuserRewardAd!=null){
            newuserRewardAd.destroy();
        }
        if (signinFullAd!=null){
            signinFullAd.destroy();
        }
        if (signinRewardAd!=null){
            signinRewardAd.destroy();
        }
        if (offlineFullAd!=null){
            offlineFullAd.destroy();
        }
        if (offlineRewardAd!=null){
            offlineRewardAd.destroy();
        }
        if (interstitialAd!=null){
            interstitialAd.destroy();
        }
        if (preloadAd!=null){
            preloadAd.destroy();
        }
    }

    /**
     * When the page stops, auto-show is turned off on the interstitial that showInterstitial
     * turned on; the helper itself is kept until onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (interstitialAd!=null){
            interstitialAd.setAutoShow(false);
        }
    }

    /**
     * Back sends the user to the home screen with a HOME intent and consumes the key, so this
     * activity is not finished by back; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
