/*
 * DelayedSubmitWithdrawTask submits the withdrawal values held in a UserInfoCallback, but only if
 * the activity is resumed when the task runs; otherwise it does nothing.
 */
package com.privevik.answer.ui.channel;

class DelayedSubmitWithdrawTask implements Runnable {
    final UserInfoCallback callback;
    DelayedSubmitWithdrawTask(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.isActive) {
            callback.activity.submitWithdraw(callback.redbagId, callback.type, callback.amount, callback.coupon, callback.levelCost);
        }
    }
}
