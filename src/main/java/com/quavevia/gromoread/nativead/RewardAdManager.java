/*
 * Loads a reward video through the mediation SDK for one code id and relays its events to a
 * RewardAdListener. load defers to configCallback when the SDK's config is not ready yet; either
 * way loadAd builds a GMRewardAd and requests it with the stored ad user id. When the ad loads
 * with auto show on, a ForwardingListener is attached and the ad is shown on the activity given to
 * loadAd. destroy is meant to come last, unregistering the config callback and freeing the ad.
 */
package com.quavevia.gromoread.nativead;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.quavevia.gromoread.listener.RewardAdListener;
import com.quavevia.gromoread.util.AdLog;
import com.quavevia.gromoread.util.AdUserUtil;

import java.lang.ref.WeakReference;

/**
 * Loads a reward video and, unless auto show is turned off, shows it once loaded; every event
 * goes on to the listener.
 */
public class RewardAdManager {
    private static final String TAG = "RewardAdManager";
    /**
     * Held weakly so a pending config wait does not keep a finished activity alive; if the
     * activity is gone when the config arrives, nothing is loaded and the listener hears nothing.
     */
    private WeakReference<Activity> activityRef;
    private String codeId;
    private RewardAdListener listener;
    private GMRewardAd rewardAd;
    /**
     * Read only inside onRewardVideoAdLoad, so a change made any time before the ad finishes
     * loading still takes effect.
     */
    private boolean autoShow = true;

    /**
     * Fires when the SDK's config arrives after load found it not ready, and loads the ad then
     * with the activity if it still exists.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            if (activityRef != null && activityRef.get() != null) {
                loadAd(activityRef.get());
            }
        }
    };

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    /**
     * With auto show off, the caller shows the ad itself through getRewardAd; no
     * ForwardingListener is attached by this class on that path.
     */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Stores the activity, code id and listener first, because both the direct path and the
     * deferred config callback read them from the fields.
     */
    public void load(Activity activity, String codeId, RewardAdListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        this.listener = listener;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(activity);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Unregistering first stops a late config from starting a new load after the ad has been
     * destroyed.
     */
    public void destroy() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    private void loadAd(final Activity activity) {
        // Each call replaces the field with a fresh ad, so getRewardAd returns the most recent
        // request.
        rewardAd = new GMRewardAd(activity, codeId);
        // The user id comes from AdUserUtil, which creates and stores one on first use, so every
        // request carries the same id.
        rewardAd.loadAd(AdUserUtil.getUserId(activity), new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                AdLog.info(TAG, "onRewardVideoAdLoad");
                listener.onRewardVideoAdLoad();
                // isReady is checked because the load callback alone does not guarantee a showable
                // ad; the listener is set before showRewardAd so the show, reward and close events
                // reach the caller.
                if (autoShow && rewardAd.isReady()) {
                    rewardAd.setRewardAdListener(new ForwardingListener());
                    rewardAd.showRewardAd(activity);
                }
            }

            @Override
            public void onRewardVideoCached() {
                listener.onRewardVideoCached();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                AdLog.warn(TAG, "onRewardVideoLoadFail " + adError);
                listener.onRewardVideoLoadFail(adError);
            }
        });
    }

    /**
     * Relays each SDK playback event to the caller's listener unchanged, one method to one method.
     */
    private class ForwardingListener implements GMRewardedAdListener {
        @Override
        public void onRewardedAdShow() {
            listener.onRewardedAdShow();
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            listener.onRewardedAdShowFail(adError);
        }

        @Override
        public void onRewardClick() {
            listener.onRewardClick();
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            listener.onRewardVerify(rewardItem);
        }

        @Override
        public void onVideoComplete() {
            listener.onVideoComplete();
        }

        @Override
        public void onVideoError() {
            listener.onVideoError();
        }

        @Override
        public void onRewardedAdClosed() {
            listener.onRewardedAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            listener.onSkippedVideo();
        }
    }
}
