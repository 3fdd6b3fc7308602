/*
 * WithdrawAfterAdTask continues the withdrawal after an ad with the values held in
 * WithdrawRewardAdListener, but only when the activity is resumed at run time.
 */
package com.privevik.answer.ui.channel;

class WithdrawAfterAdTask implements Runnable {
    final WithdrawRewardAdListener listener;
    WithdrawAfterAdTask(WithdrawRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.isActive) {
            listener.activity.doWithdrawAfterAd(listener.redbagId, listener.type, listener.amount, listener.coupon, listener.levelCost);
        }
    }
}
