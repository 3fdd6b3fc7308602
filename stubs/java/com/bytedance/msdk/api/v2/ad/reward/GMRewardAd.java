/* Stand-in for the GroMore mediation SDK (not served by any registry): a plain ad that loads at once. */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/** Showing plays show, video complete, a verified reward and close in turn. */
public class GMRewardAd extends GMAdBase {
    private final Activity activity;
    private boolean ready;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String codeId) {
        super(codeId);
        this.activity = activity;
    }

    public void loadAd(String userId, GMRewardedAdLoadCallback callback) {
        GMMediationAdSdk.load(activity, () -> {
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        if (listener != null && ready) {
            ready = false;
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(true));
            listener.onRewardedAdClosed();
        }
    }
}
