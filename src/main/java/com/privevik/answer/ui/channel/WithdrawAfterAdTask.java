package com.privevik.answer.ui.channel;

class WithdrawAfterAdTask implements Runnable {
    final WithdrawRewardAdListener listener;
    WithdrawAfterAdTask(WithdrawRewardAdListener rewardAdListener) {
        listener = rewardAdListener;
    }

    @Override
    public void run() {
        if (listener.activity.isActive) {
            listener.activity.doWithdrawAfterAd(listener.redbagId, listener.type, listener.amount, listener.coupon, listener.levelCost);
        }
    }
}
