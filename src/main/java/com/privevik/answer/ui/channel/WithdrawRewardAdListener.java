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
    WithdrawRewardAdListener(WithdrawActivity withdrawActivity, LoadingRewardAdDialog dialog1, String redbagId1, String type1, int amount1, int coupon1, int levelCost1) {
        activity = withdrawActivity;
        dialog = dialog1;
        redbagId = redbagId1;
        type = type1;
        amount = amount1;
        coupon = coupon1;
        levelCost = levelCost1;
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
        if (activity.rewardAd != null && activity.rewardAd.getRewardAd() != null) {
            ServerApi.addAdEvent(activity, "ad_show_page", "", "9", "REWARD_AD_UNIT_ID", "", ScreenManager.intToString(activity.rewardAd.getRewardAd().getAdNetworkPlatformId()), activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1",activity.rewardAd.getRewardAd().getPreEcpm());
        }
    }

    @Override
    public void onRewardedAdShowFail(AdError mAdError) {

    }

    @Override
    public void onRewardClick() {
        activity.rewardClicked = true;
        if (activity.rewardAd != null && activity.rewardAd.getRewardAd() != null) {
            ServerApi.addAdEvent(activity, "ad_click_action", "", "9", "REWARD_AD_UNIT_ID", "", ScreenManager.intToString(activity.rewardAd.getRewardAd().getAdNetworkPlatformId()), activity.rewardAd.getRewardAd().getAdNetworkRitId(), "1",activity.rewardAd.getRewardAd().getPreEcpm());
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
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
        if (activity.rewardVerified) {
            activity.handler6.postDelayed(new RewardRetryTask(this), 500);
        }
    }

    @Override
    public void onSkippedVideo() {

    }
}
