/*
 * Runs the app's launch screen: a progress bar climbs toward 99 on a background thread while the
 * launch steps run, and reaching 99 either shows a preloaded splash ad or opens MainAct. initData
 * picks the start path: the agreement dialog on first open, the permission prompt, or neither.
 * Each path leads to checkFirstOpenAndProceed, an install report, then loadCommonConfig, and ends
 * in showPrivacyDialog, loadSplashAd or restartProgress. The permission prompt and the
 * first-launch dialog freeze the counter with stopProgress, and later steps resume it with
 * restartProgress from where it stopped. The progress fields are shared between the worker thread
 * and the main-thread handler, and goToMain acts only once, whichever of the bar, the ad
 * callbacks, the timeout or onResume reaches it first.
 */
package com.privevik.answer.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.cytalia.uicommon.base.BaseActivity;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.SaundSeekBar;
import com.privevik.answer.MainApp;
import com.privevik.answer.R;
import com.privevik.answer.api.ApiClient;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.base.BaseApp;
import com.privevik.answer.config.AppConfig;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.ui.fragment.dialog.OnAgreementListener;
import com.privevik.answer.ui.fragment.dialog.OnPolicyClickListener;
import com.privevik.answer.ui.fragment.dialog.UserAgreementDialog;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ConfigUtil;
import com.google.gson.Gson;
import com.quavevia.gromoread.nativead.SplashAdManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.lannevo.notify.NotifyService;

import base.common.app.log.Logger2;
import daemon.common.base.util.ProcessGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class SplashAct extends BaseActivity {
    /**
     * tv_process, mSaundSeekBar and rl_progress are assigned by SplashAct_ViewBinding.
     */
    @BindView(R.id.tv_process)
    FontsTextView tv_process;
    @BindView(R.id.mSaundSeekBar)
    SaundSeekBar mSaundSeekBar;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    /**
     * Next value the worker sends to the handler; it is left one past the last value sent, so it
     * reads 100 once 99 has gone out.
     */
    private int progress = 5;//进度条
    /**
     * First loop index for the next worker run; restartProgress sets it to progress + 1 so that
     * the run's last message is exactly 99.
     */
    private int progressStart = 6;//用于进度条多次自减或自加
    /**
     * Read by the worker before each step and by handleMessage before each update, so clearing it
     * stops the current run and drops messages still queued.
     */
    private boolean progressRunning = true;
    /**
     * initViews picks the mode at random; restartProgress always forces 2.
     */
    private int progressMode = 1;//1：分段变速，2：匀速
    /**
     * Only its what field is used, as scratch for the value being sent.
     */
    private Message progressMessage;
    private boolean mainStarted = false;
    private boolean splashAdLoaded = false;//开屏广告是否加载成功
    /**
     * Set when the shown ad reports network platform id 6; together with splashAdClicked and
     * activityPaused it moves the jump to MainAct from onAdDismiss to onResume.
     */
    private boolean isSpecialAdPlatform = false;
    private boolean splashAdClicked = false;
    /**
     * Set by onPause, so onResume can tell that the user left the activity, for example through an
     * ad click.
     */
    private boolean activityPaused = false;

    /**
     * Full-screen container the splash ad is drawn into; initViews looks it up itself because it
     * is not bound.
     */
    FrameLayout splashContainer;
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!progressRunning) {
                return;
            }

            // Clamp so that any value of 99 or more both displays as 99 and takes the end branch
            // below.
            if (msg.what >= 99) {
                msg.what = 99;
            }

            //进度条
            tv_process.setText(msg.what + "%");
            mSaundSeekBar.setProgress(msg.what);

            if (msg.what >= 99) {
                // The ad loaded earlier and the manager still holds it: freeze the bar, cancel a
                // pending worker start, and arm an 8-second fallback to MainAct in case no dismiss
                // or skip callback arrives.
                if (splashAdLoaded) {
                    GMSplashAd ad = SplashAdManager.getInstance().getSplashAd();
                    if (ad != null) {
                        stopProgress();
                        if (progressHandler != null) {
                            progressHandler.removeCallbacks(startProgressRunnable);
                            progressHandler.postDelayed(timeoutRunnable, 8000);
                        }

                        //展示广告
                        ad.showAd(splashContainer);
                        // Recorded after showing, so onAdDismiss and onResume can handle this
                        // platform's click-away case.
                        isSpecialAdPlatform = ad.getAdNetworkPlatformId() == 6;
                    } else
                        goToMain();
                } else {
                    // The ad failed, timed out or was never loaded (only tool-mode paths call
                    // loadSplashAd), so the launch leaves for MainAct at 99.
                    goToMain();
                }
            }
        }
    };

    /**
     * Posted 8000 ms after an ad is shown; if an ad callback already called goToMain, its guard
     * makes this call do nothing.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            goToMain();
        }
    };

    /**
     * Delays the first worker start by 1500 ms. Every initData path freezes the counter before
     * then, so that delayed run exits at once unless restartProgress has already replaced it.
     */
    private void showProgress() {
        rl_progress.setVisibility(View.VISIBLE);
        tv_process.setVisibility(View.VISIBLE);
        progressHandler.postDelayed(startProgressRunnable, 1500);
    }

    /**
     * Freezes the bar and asks for phone-state and external-storage read access. Each grant
     * switches on the matching ad SDK permission setting and a denial changes none; closing or
     * finishing the prompt continues with checkFirstOpenAndProceed.
     */
    private void requestPermissions() {
        stopProgress();
        List<PermissionItem> lists = new ArrayList<>();
        lists.add(
                new PermissionItem("android.permission.READ_PHONE_STATE", "电话权限", 2131231398));
        lists.add(
                new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", getString(2131755209), 2131231401));
        HiPermission builder = HiPermission.create(this);
        builder.title(
                String.format(getString(2131755204), getString(R.string.app_name)));
        builder.permissions(lists);
        builder.msg(String.format(
                getString(2131755203),
                getString(R.string.app_name)));
        builder.style(2131820798);
        builder
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onGuarantee(String permission, int position) {
                        //说明权限申请成功了
                        if (permission.equals("android.permission.READ_PHONE_STATE")) {
                            // Phone-state access also turns on the SDK's app-list setting.
                            MobadsPermissionSettings.setPermissionReadDeviceID(true);
                            MobadsPermissionSettings.setPermissionAppList(true);
                        } else if (permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                            MobadsPermissionSettings.setPermissionStorage(true);
                        }
                    }

                    @Override
                    public void onClose() {
                        checkFirstOpenAndProceed();
                    }

                    @Override
                    public void onFinish() {
                        checkFirstOpenAndProceed();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }
                });
    }


    /**
     * Resumes the bar from its current value at constant speed. Example: frozen with progress 40,
     * progressStart becomes 41 and the loop runs i = 41..100, 60 steps sending 40..99 at 60 ms
     * each, about 3.6 s.
     */
    private void restartProgress() {

        // The binding nulls these views on unbind, so they are touched only while still bound.
        if (rl_progress != null) {
            rl_progress.setVisibility(View.VISIBLE);
            tv_process.setVisibility(View.VISIBLE);
        }
        if (progressHandler != null) {

            // 进度条已经执行完
            if (progress > 99) {
                return;
            }

            progressRunning = true;
            progressStart = progress + 1;
            progressMode = 2;
            // A first run still waiting would start a second worker on the same counter.
            progressHandler.removeCallbacks(startProgressRunnable);
            progressHandler.post(startProgressRunnable);
        }
    }

    /**
     * Only clears the flag; the worker notices it on its next step, so a sleep already under way
     * (up to 1000 ms in mode 1) still finishes first.
     */
    private void stopProgress() {
        progressRunning = false;
    }

    /**
     * Shown from loadCommonConfig while the first-install flag is still set. onDisagree closes the
     * splash; onAgree clears the flag and continues the launch.
     */
    private void showPrivacyDialog() {
        // Logged on every display; the action event below records 2 for disagree and 1 for agree.
        ServerApi.addEvent(this, "privacy_page", "", "");
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.show(getSupportFragmentManager(), "ensure");
        dialog.setListener(new OnAgreementListener() {
            @Override
            public void onDisagree() {
                ServerApi.addEvent(SplashAct.this, "privacy_action", "", "2");
                dialog.dismiss();
                finish();
            }

            @Override
            public void onAgree() {
                PrefUtil.put(SplashAct.this, "sp_baseinfo_file", "first_install_app", false);
                dialog.dismiss();
                ServerApi.addEvent(SplashAct.this, "privacy_action", "", "1");

                // Tool mode starts the tool notification and loads the splash ad, whose load
                // callbacks resume the bar; other modes resume the bar now, and it ends in
                // MainAct.
                if (ConfigUtil.isToolMode()) {
                    NotifyService.startToolNoti(SplashAct.this);
                    loadSplashAd();
                } else {
                    restartProgress();
                }
            }
        });
        // The policy pages open as new activities while the dialog stays up.
        dialog.setPolicyClickListener(new OnPolicyClickListener() {
            @Override
            public void onPrivacyClick() {
                startActivity(PrivatePolicyAct.class, null);
            }

            @Override
            public void onUserAgreementClick() {
                startActivity(UserAgreementAct.class, null);
            }
        });
    }

    /**
     * Freezes the worker and removes both pending runnables, so neither a new worker start nor a
     * timeout goToMain runs after destruction; the null checks in restartProgress and
     * handleMessage cover the nulled handler. The ad held by SplashAdManager is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopProgress();
        if (progressHandler != null) {
            progressHandler.removeCallbacks(startProgressRunnable);
            progressHandler.removeCallbacks(timeoutRunnable);
            progressHandler = null;
        }
        SplashAdManager.getInstance().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused = true;
    }

    /**
     * Click-away case for the special platform: onAdDismiss skips goToMain when these three flags
     * are set, so returning to this activity is where the launch continues.
     */
    @Override
    protected void onResume() {
        if (isSpecialAdPlatform && activityPaused && splashAdClicked) {
            goToMain();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        setFullScreen();
    }

    @Override
    protected int getLayoutId() {
        return 2131492909;
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void initData() {
        showProgress();
        // On first open the agreement dialog takes over, and its onAgree logs launch_page itself.
        if (isFirstOpen()) {
            showFirstLaunchDialog();
        } else {
            // For the channel ScreenManager.isVivoChannel reports, builds outside tool mode skip
            // the permission prompt and go straight to the install report; every other case shows
            // the prompt first.
            if (ScreenManager.isVivoChannel(this)) {
                if (ConfigUtil.isToolMode()) {
                    requestPermissions();
                } else {
                    stopProgress();
                    checkFirstOpenAndProceed();
                }
            } else
                requestPermissions();

            //应用启动页启动
            ServerApi.addEvent(this, "launch_page", "", "");

        }
    }

    /**
     * Reports the install with source "1" when sp_first_open_app reads "1" (also its value when
     * unset) and "2" otherwise, then on success fetches the app config with that same source. If
     * the report fails, the config fetch is skipped: tool mode loads the splash ad (starting the
     * tool notification only for source "1"), and other modes resume the bar.
     */
    private void checkFirstOpenAndProceed() {
        if (PrefUtil.get(SplashAct.this, "sp_first_open_app", "1").equals("1")) {
            ServerApi.install(SplashAct.this, "1", new ServerApi.InstallCallback() {
                @Override
                public void onFailure() {
                    if (ConfigUtil.isToolMode()) {
                        NotifyService.startToolNoti(SplashAct.this);
                        loadSplashAd();
                    } else {
                        restartProgress();
                    }
                }

                @Override
                public void success() {
                    loadCommonConfig("1");
                }
            });
        } else {
            ServerApi.install(SplashAct.this, "2", new ServerApi.InstallCallback() {
                @Override
                public void onFailure() {
                    if (ConfigUtil.isToolMode()) {
                        loadSplashAd();
                    } else {
                        restartProgress();
                    }
                }

                @Override
                public void success() {
                    loadCommonConfig("2");
                }
            });
        }
    }

    /**
     * Fetches the config for this package and version code; success stores it in
     * BaseApp.commonConfig and caches it as JSON, while an error falls back to that cached JSON if
     * there is one. With a config available, ads enabled and the first-install flag still set, the
     * privacy dialog is shown. Every other outcome continues as a failed install report does, and
     * fromSource "1" is the only value that starts the tool notification.
     */
    private void loadCommonConfig(final String fromSource) {
        ApiClient.getInstance().get(
                String.format(
                        "http://api.quizapp.example".concat("/config-app/list?package=%1$s&version=%2$d"),
                        getPackageName(),
                    ProcessGuard.getVersionCode(this)),
                CommonConfig.class,
                new ApiClient.RequestCallback<CommonConfig>(this) {
                    @Override
                    public void onError() {
                        // Empty means no earlier launch cached a config, so the launch continues
                        // without the privacy-dialog check.
                        String config = PrefUtil.get(SplashAct.this, "sp_local_commonconfig", "");
                        if (!TextUtils.isEmpty(config)) {
                            BaseApp.commonConfig = new Gson().fromJson(config, CommonConfig.class);
                            if (ConfigUtil.isAdEnabled()) {
                                if (isFirstOpen()) {
                                    showPrivacyDialog();
                                } else {
                                    if (ConfigUtil.isToolMode()) {
                                        if ("1".equals(fromSource)) {
                                            NotifyService.startToolNoti(SplashAct.this);
                                        }
                                        loadSplashAd();
                                    } else {
                                        restartProgress();
                                    }
                                }
                            } else {
                                if (ConfigUtil.isToolMode()) {
                                    if ("1".equals(fromSource)) {
                                        NotifyService.startToolNoti(SplashAct.this);
                                    }
                                    loadSplashAd();
                                } else {
                                    restartProgress();
                                }
                            }
                        } else {
                            if (ConfigUtil.isToolMode()) {
                                if ("1".equals(fromSource)) {
                                    NotifyService.startToolNoti(SplashAct.this);
                                }
                                loadSplashAd();
                            } else {
                                restartProgress();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonConfig common) {
                        if (common != null) {
                            BaseApp.commonConfig = common;
                            String configStr = new Gson().toJson(BaseApp.commonConfig);
                            Logger2.debug("test-----config-->" + configStr);
                            // Cached so that onError on a later launch can fall back to it.
                            PrefUtil.put(SplashAct.this, "sp_local_commonconfig", configStr);

                            if (ConfigUtil.isAdEnabled()) {
                                if (isFirstOpen()) {
                                    showPrivacyDialog();
                                } else {
                                    if (ConfigUtil.isToolMode()) {
                                        if ("1".equals(fromSource)) {
                                            NotifyService.startToolNoti(SplashAct.this);
                                        }
                                        loadSplashAd();
                                    } else {
                                        restartProgress();
                                    }
                                }
                            } else {
                                if (ConfigUtil.isToolMode()) {
                                    if ("1".equals(fromSource)) {
                                        NotifyService.startToolNoti(SplashAct.this);
                                    }
                                    loadSplashAd();
                                } else {
                                    restartProgress();
                                }
                            }
                        } else {
                            // A null body takes the same cached-config fallback as a failed
                            // request.
                            onError();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * True until onAgree in either agreement dialog writes false.
     */
    private boolean isFirstOpen() {
        boolean isFirst = PrefUtil.get(this, "sp_baseinfo_file", "first_install_app", true);
        Logger2.debug("test---isFirstOpen->" + isFirst);
        return isFirst;
    }

    /**
     * Reached from the bar's end, the timeout, ad dismiss or skip, and onResume; mainStarted lets
     * only the first call start MainAct, and tool mode tags that start with fromAct=splash.
     */
    private synchronized void goToMain() {
        if (!mainStarted) {
            mainStarted = true;
            if (ConfigUtil.isToolMode()) {
                Bundle bundle = new Bundle();
                bundle.putString("fromAct", "splash");
                startActivity(MainAct.class, bundle);
            } else {
                startActivity(MainAct.class, null);
            }
            finish();
        }
    }

    /**
     * Ad unit, app and code ids for the next load; loadSplashAd overwrites all three before using
     * them.
     */
    String splashAdId = "YOUR_SPLASH_AD_UNIT_ID_1";
    String splashAppId = AppConfig.adTypePrimary;
    String splashCodeId = AppConfig.adIdPrimary;

    /**
     * Sizes the container to the display, then starts loading. The first load ever uses the
     * primary ids and clears FIRST_SPLASH_AD, and every later load uses the secondary ids.
     * Whatever the load outcome the bar resumes, and splashAdLoaded tells handleMessage at 99
     * whether to show the ad.
     */
    private void loadSplashAd() {

        ViewGroup.LayoutParams layoutParams = splashContainer.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;

        if (PrefUtil.get(this, "FIRST_SPLASH_AD", true)) {
            splashAdId = "YOUR_SPLASH_AD_UNIT_ID_1";
            splashAppId = AppConfig.adTypePrimary;
            splashCodeId = AppConfig.adIdPrimary;
            PrefUtil.put(this, "FIRST_SPLASH_AD", false);
        } else {
            splashAdId = "YOUR_SPLASH_AD_UNIT_ID_2";
            splashAppId = AppConfig.adTypeSecondary;
            splashCodeId = AppConfig.adIdSecondary;
        }
        SplashAdManager.getInstance().loadAd(this, splashAdId, splashAppId, splashCodeId, splashContainer,
                new GMSplashAdListener() {
                    @Override
                    public void onAdClicked() {
                        // Recorded for the click-away check in onAdDismiss and onResume.
                        splashAdClicked = true;
                        //广告点击事件
                        GMSplashAd splashAd = SplashAdManager.getInstance().getSplashAd();
                        if (splashAd != null) {
                            ServerApi.addAdEvent(SplashAct.this, "ad_click_action", "", "1",
                                    splashAdId, "", ScreenManager.intToString(splashAd.getAdNetworkPlatformId()),
                                    splashAd.getAdNetworkRitId(), "1", splashAd.getPreEcpm());
                        }
                    }

                    @Override
                    public void onAdShow() {
                        //广告展示事件
                        GMSplashAd splashAd = SplashAdManager.getInstance().getSplashAd();
                        if (splashAd != null) {
                            ServerApi.addAdEvent(SplashAct.this, "ad_show_page", "", "1",
                                    splashAdId, "", ScreenManager.intToString(splashAd.getAdNetworkPlatformId()),
                                    splashAd.getAdNetworkRitId(), "1", splashAd.getPreEcpm());
                        }
                    }

                    @Override
                    public void onAdShowFail(AdError adError) {
                        //广告展示失败回调
                    }

                    @Override
                    public void onAdDismiss() {
                        //点击广告后离开页面的情况由onResume处理跳转
                        if (isSpecialAdPlatform && activityPaused && splashAdClicked) {
                            return;
                        }
                        goToMain();
                    }

                    @Override
                    public void onAdSkip() {
                        //广告点击跳过事件，此事件页面自行处理跳转
                        goToMain();
                    }
                },
                new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadSuccess() {
                        // Only a successful load lets the bar's end show the ad; the failure and
                        // timeout cases below still resume the bar so the launch reaches MainAct.
                        splashAdLoaded = true;
                        restartProgress();
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        splashAdLoaded = false;
                        restartProgress();
                    }

                    @Override
                    public void onAdLoadTimeout() {
                        splashAdLoaded = false;
                        restartProgress();
                    }
                });
    }

    /**
     * Consuming every touch stops the user from dragging the bar; only the worker moves it.
     */
    @Override
    protected void initListeners() {
        mSaundSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Freezes the bar and asks for agreement, and disagreeing closes the splash. Agreeing sets up
     * the SDKs, clears the first-install flag, logs the launch and privacy events, then shows the
     * permission prompt.
     */
    private void showFirstLaunchDialog() {
        stopProgress();
        UserAgreementDialog dialog = new UserAgreementDialog();
        dialog.show(getSupportFragmentManager(), "ensure");
        dialog.setListener(new OnAgreementListener() {
            @Override
            public void onDisagree() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onAgree() {
                dialog.dismiss();

                // Must come before the flag is cleared below, because initSdks acts only while
                // first_install_app is still true.
                initSdks();

                PrefUtil.put(SplashAct.this, "sp_baseinfo_file", "first_install_app", false);

                //应用启动页启动
                ServerApi.addEvent(SplashAct.this, "launch_page", "", "");

                ServerApi.addEvent(SplashAct.this, "privacy_action", "", "1");
                requestPermissions();
            }
        });
        dialog.setPolicyClickListener(new OnPolicyClickListener() {
            @Override
            public void onPrivacyClick() {
                startActivity(PrivatePolicyAct.class, null);
            }

            @Override
            public void onUserAgreementClick() {
                startActivity(UserAgreementAct.class, null);
            }
        });
    }

    /**
     * Acts only for channels where ScreenManager.isHuaweiChannel or isVivoChannel holds, and only
     * while the first-install flag is still true. It then sets up the locker screen manager
     * (isVivoChannel only), crash reporting, the ad user helper and an OAID lookup whose result is
     * saved through ScreenManager.
     */
    private void initSdks() {
        if (ScreenManager.isHuaweiChannel(MainApp.holder.get()) || ScreenManager.isVivoChannel(MainApp.holder.get())) {
            if (PrefUtil.get(MainApp.holder.get(), "sp_baseinfo_file", "first_install_app", true)) {

                if (ScreenManager.isVivoChannel(this)) {
                    com.privevik.answer.ui.locker.ScreenManager.init(MainApp.holder.get());
                }
                //初始化Bugly,异常捕捉
                try {
                    // A failure here is printed and logged, so the rest of the setup still runs.
                    CrashReport.initCrashReport(MainApp.holder.get(), "YOUR_BUGLY_APP_ID", false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.debug("test---->MainProcessInitializer initbugly error");
                }

                com.quavevia.gromoread.util.AdUserUtil.init(MainApp.holder.get());

                try {
                    // Catching Throwable keeps any failure of the lookup, errors included, from
                    // stopping the launch.
                    UMConfigure.getOaid(MainApp.holder.get(), new OnGetOaidListener() {
                        @Override
                        public void onGetOaid(String oaid) {
                            ScreenManager.saveDeviceOaid(MainApp.holder.get(), oaid);
                            Logger2.info("test--------------------oaid", "oaid=" + oaid);
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // nextInt(10) yields 0..9, so 0..5 (60% of launches) picks mode 1 and 6..9 picks mode 2.
        if (new Random().nextInt(10) < 6) {
            progressMode = 1;
        } else {
            progressMode = 2;
        }
        // The bar's scale is 0..100 and it starts at progress, 5.
        mSaundSeekBar.setMax(100);
        mSaundSeekBar.setProgress(progress);
        splashContainer = findViewById(R.id.splash_container);
    }

    /**
     * Runs on the main thread through the handler and only starts a new thread for the loop, so
     * the sleeps never block the UI.
     */
    Runnable startProgressRunnable = new Runnable() {
        @Override
        public void run() {
            new Thread(progressRunnable).start();
        }
    };
    /**
     * Background loop: each step sends the current progress to the handler and then increments it.
     * Mode 1 from a start of 6 runs indices 6..45 at 20 ms (0.8 s), stalls 2 s on 46 and 47, then
     * runs 48..100 at 100 ms (5.3 s); mode 2 takes 60 ms per step.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (progressRunning) {
                    progressMessage = progressHandler.obtainMessage();
                    for (int i = progressStart; i <= 100; i++) {
                        // Checked each step so stopProgress cuts the run short; the remaining
                        // iterations then pass without sending or sleeping.
                        if (progressRunning) {
                            progressMessage.what = progress++;
                            progressHandler.sendEmptyMessage(progressMessage.what);
                            if (progressMode == 1) {
                                if (i < 46) {
                                    Thread.sleep(20);
                                } else if (i < 48) {//46-47，卡住
                                    Thread.sleep(1000);
                                } else {
                                    Thread.sleep(100);//48-100,恢复
                                }
                            } else {
                                Thread.sleep(60);
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
}
