/*
 * Reacts to rewarded-ad events for one withdrawal attempt and keeps that attempt's arguments until
 * the ad closes. Load success and load failure both close the loading dialog, and failure also
 * calls the activity's showNoPaddingDialog. Show and click events are reported through ServerApi
 * when the ad object is available. A verified reward sets activity.rewardVerified, and when the ad
 * closes with that flag true, WithdrawAfterAdTask is posted after 500 ms; if the flag is false,
 * nothing more is posted.
 */
package com.privevik.answer.ui.channel;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.ui.fragment.dialog.LoadingRewardAdDialog;
import com.privevik.answer.utils.ScreenManager;
import com.quavevia.gromoread.listener.RewardAdListener;

class WithdrawRewardAdListener implements RewardAdListener {
    final WithdrawActivity activity;
    final LoadingRewardAdDialog dialog;
    final String redbagId;
    final String type;
    final int amount;
    final int coupon;
    final int levelCost;
    WithdrawRewardAdListener(WithdrawActivity activity, LoadingRewardAdDialog dialog, String redbagId, String type, int amount, int coupon, int levelCost) {
        this.activity = activity;
        this.dialog = dialog;
        this.redbagId = redbagId;
        this.type = type;
        this.amount = amount;
        this.coupon = coupon;
        this.levelCost = levelCost;
    }

    @Override
    public void onRewardVideoAdLoad() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRewardVideoLoadFail(AdError mAdError) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.showNoPaddingDialog();
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardedAdShow() {
        // Show and click reports are skipped when the manager or its ad object is null; both send
        // the same ad fields under different event names.
        if (activity.rewardAd != null && activity.rewardAd.getRewardAd() != null) {
            ServerApi.addAdEvent(activity, "ad_show_page", "", "9", "REWARD_AD_UNIT_ID", "", ScreenManager.intToString(activity.rewardAd.getRewardAd().getAdNetworkPlatformId()), activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1",activity.rewardAd.getRewardAd().getPreEcpm());
        }
    }

    @Override
    public void onRewardedAdShowFail(AdError mAdError) {

    }

    @Override
    public void onRewardClick() {
        // Records the click on the activity before reporting it.
        activity.rewardClicked = true;
        if (activity.rewardAd != null && activity.rewardAd.getRewardAd() != null) {
            ServerApi.addAdEvent(activity, "ad_click_action", "", "9", "REWARD_AD_UNIT_ID", "", ScreenManager.intToString(activity.rewardAd.getRewardAd().getAdNetworkPlatformId()), activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1",activity.rewardAd.getRewardAd().getPreEcpm());
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // Only a reward the SDK reports as verified sets the flag; an unverified one leaves it
        // unchanged.
        if (rewardItem.rewardVerify()) {
            activity.rewardVerified = true;
        }
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardedAdClosed() {
        // The flag lives on the activity, so a reward verified in an earlier attempt on this
        // screen also lets this close continue.
        if (activity.rewardVerified) {
            activity.handler.postDelayed(new WithdrawAfterAdTask(this), 500);
        }
    }

    @Override
    public void onSkippedVideo() {

    }
}
