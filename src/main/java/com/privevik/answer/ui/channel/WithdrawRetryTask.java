package com.privevik.answer.ui.channel;

class WithdrawRetryTask implements Runnable {
    final UserInfoCallback callback;
    WithdrawRetryTask(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.submitWithdraw(callback.redbagId, callback.type, callback.amount, callback.coupon, callback.levelCost);
    }
}
