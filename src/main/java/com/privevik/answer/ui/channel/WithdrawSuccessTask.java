/*
 * Posted to the main handler after a successful withdrawal, this refreshes the balance text and
 * then shows the success dialog with the formatted amount.
 */
package com.privevik.answer.ui.channel;

import com.privevik.answer.utils.MoneyFormatter;

class WithdrawSuccessTask implements Runnable {
    final WithdrawCallback callback;
    WithdrawSuccessTask(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.refreshRedbagText();
        callback.activity.showSuccessDialog(MoneyFormatter.format(callback.amount));
    }
}
