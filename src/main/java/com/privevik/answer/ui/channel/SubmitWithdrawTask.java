/*
 * SubmitWithdrawTask submits the withdrawal held in a UserInfoCallback as soon as it runs, without
 * checking whether the activity is resumed.
 */
package com.privevik.answer.ui.channel;

class SubmitWithdrawTask implements Runnable {
    final UserInfoCallback callback;
    SubmitWithdrawTask(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.submitWithdraw(callback.redbagId, callback.type, callback.amount, callback.coupon, callback.levelCost);
    }
}
