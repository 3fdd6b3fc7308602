/*
 * Wraps one CountDownTimer built in the constructor and forwards its ticks and its end to a
 * listener that can be set or swapped at any time; with no listener set, the callbacks are
 * dropped.
 */
package com.cytalia.uicommon.timer;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and the end to its listener.
 */
public class CountDownHelper {
    private final CountDownTimer timer;
    private CountDownListener listener;

    public CountDownHelper(long millisInFuture, long interval) {
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The field is read on each tick, so a listener set after start still gets the
                // later ticks.
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        timer.start();
    }

    /**
     * The same timer is reused, and calling start after cancel runs again from the full length.
     */
    public void cancel() {
        timer.cancel();
    }
}
