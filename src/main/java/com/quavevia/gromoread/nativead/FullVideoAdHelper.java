/*
 * Loads one full-screen video ad through the mediation SDK and, by default, shows it as soon as it
 * loads, forwarding load and playback events to a FullVideoAdCallback. When the SDK config is
 * ready, load starts loading at once; otherwise it registers configCallback, which loads once the
 * config arrives. Between those steps the activity is held only weakly. The callbacks read only
 * loaded and autoShow, and destroy unregisters the config listener and frees the current ad.
 */
package com.quavevia.gromoread.nativead;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import com.quavevia.gromoread.listener.FullVideoAdCallback;
import com.quavevia.gromoread.util.AdLog;
import com.quavevia.gromoread.util.AdUserUtil;

import java.lang.ref.WeakReference;

public class FullVideoAdHelper {

    /**
     * Weak, so a pending config wait does not keep the activity alive; if the activity is gone by
     * then, the load is dropped.
     */
    private WeakReference<Activity> activityRef;
    private FullVideoAdCallback callback;
    /**
     * codeId and callback are kept for configCallback, which runs later with no arguments.
     */
    private String codeId;
    private GMFullVideoAd fullVideoAd;
    /**
     * When false, a loaded ad is left for the caller to show via getFullVideoAd().
     */
    private boolean autoShow = true;
    /**
     * Set on load or cache success and cleared on load failure; destroy leaves it as it is.
     */
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void destroy() {
        // Unregisters even if no config wait was started, then frees the current ad, whose
        // reference stays in the field.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
    }

    public GMFullVideoAd getFullVideoAd() {
        return fullVideoAd;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Arguments are saved first so configCallback can load with them later; a later load call
     * replaces them, and a pending config wait then uses the newest values.
     */
    public void load(Activity activity, String codeId, FullVideoAdCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.callback = callback;
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.warn("TTMediationSDKGFullRewardVideoAdHelper", "load ad " + "当前config配置存在，直接加载广告");
            loadAd(activity, codeId, callback);
        } else {
            AdLog.warn("TTMediationSDKGFullRewardVideoAdHelper", "load ad " + "当前config配置不存在，正在请求config配置....");
            //加载配置完成的监听
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.warn("TTMediationSDKGFullRewardVideoAdHelper", "load ad " + "在config 回调中加载广告");
            // Skips loading when load never ran or the activity has been collected.
            if (activityRef != null && activityRef.get() != null) {
                loadAd(activityRef.get(), codeId, callback);
            }
        }
    };

    private void loadAd(final Activity activity, String codeId, final FullVideoAdCallback callback) {
        // A new ad object is created on every load; the one before it is destroyed first.
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
        // Each ad object is bound to the activity passed in.
        fullVideoAd = new GMFullVideoAd(activity, codeId);
        // Slot setup: network-specific options (autoplay with sound for one network, defaults for
        // another), the user id from AdUserUtil and portrait playback.
        GMAdSlotFullVideo gmAdSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(false).build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(AdUserUtil.getUserId(activity))//用户id
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//期望视频的播放方向
                .build();
        fullVideoAd.loadAd(gmAdSlotFullVideo, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
                // The caller hears of the load before loaded is set and before any auto-show, so
                // isLoaded() called inside onFullVideoAdLoad still returns the old value.
                if (callback != null) {
                    callback.onFullVideoAdLoad();
                }
                loaded = true;
                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoAdLoad....加载成功！");
                if (fullVideoAd != null) {
                    AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "ad load infos: " + fullVideoAd.getAdLoadInfoList());
                }
                // loaded was set just above, so this in effect tests only autoShow; if isReady()
                // is false, nothing is shown and the ad is left for the caller.
                if (autoShow && loaded) {
                    if (fullVideoAd != null && fullVideoAd.isReady()) {
                        // The listener is attached only on the auto-show path, so with autoShow
                        // false the caller must set its own listener before showing the ad.
                        fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                            @Override
                            public void onFullVideoAdShow() {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoAdShow");
                                if (callback != null) {
                                    callback.onFullVideoAdShow();
                                }
                            }

                            @Override
                            public void onFullVideoAdShowFail(AdError adError) {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoAdShowFail");
                                if (callback != null) {
                                    callback.onFullVideoAdShowFail(adError);
                                }
                            }

                            @Override
                            public void onFullVideoAdClick() {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoAdClick");
                                if (callback != null) {
                                    callback.onFullVideoAdClick();
                                }
                            }

                            @Override
                            public void onFullVideoAdClosed() {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoAdClosed");
                                if (callback != null) {
                                    callback.onFullVideoAdClosed();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onVideoComplete");
                                if (callback != null) {
                                    callback.onVideoComplete();
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onSkippedVideo");
                                if (callback != null) {
                                    callback.onSkippedVideo();
                                }
                            }

                            @Override
                            public void onVideoError() {
                                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onVideoError");
                                if (callback != null) {
                                    callback.onVideoError();
                                }
                            }
                        });
                        // Shows the ad in the activity that loadAd was called with, captured by
                        // this callback.
                        fullVideoAd.showFullAd(activity);
                        // After the show call, logs which network served the ad and its pre-show
                        // eCPM.
                        Logger.e("TTMediationSDKGFullRewardVideoAdHelper",
                                "adNetworkPlatformId: " + fullVideoAd.getAdNetworkPlatformId()
                                        + "   adNetworkRitId：" + fullVideoAd.getAdNetworkRitId()
                                        + "   preEcpm: " + fullVideoAd.getPreEcpm());
                    }
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A failure clears loaded even if an earlier ad had loaded, because that ad was
                // destroyed at the start of this load.
                loaded = false;
                AdLog.warn("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoLoadFail....全屏加载失败！");
                if (fullVideoAd != null) {
                    AdLog.warn("TTMediationSDKGFullRewardVideoAdHelper", "ad load infos: " + fullVideoAd.getAdLoadInfoList());
                }
                if (callback != null) {
                    callback.onFullVideoLoadFail(adError);
                }
            }

            @Override
            public void onFullVideoCached() {
                // Caching marks the ad as loaded but never triggers auto-show; the ad is shown
                // only from onFullVideoAdLoad.
                loaded = true;
                AdLog.info("TTMediationSDKGFullRewardVideoAdHelper", "onFullVideoCached....缓存成功！");
                if (callback != null) {
                    callback.onFullVideoCached();
                }
            }
        });
    }
}
