package com.privevik.answer.ui.channel;

class RewardRetryTask implements Runnable {
    final WithdrawRewardAdListener listener;
    RewardRetryTask(WithdrawRewardAdListener rewardAdListener) {
        listener = rewardAdListener;
    }

    @Override
    public void run() {
        if (listener.activity.isActive) {
            listener.activity.doWithdrawAfterAd(listener.redbagId, listener.type, listener.amount, listener.coupon, listener.levelCost);
        }
    }
}
