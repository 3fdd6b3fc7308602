/*
 * Keeps one custom-layout toast on screen past a toast's normal lifetime by calling show() again
 * and again through a Handler until a CountDownTimer ends it. showFor starts both the timer and
 * the repeat loop. The timer's onFinish calls cancel, which hides the toast and sets idle, so the
 * loop stops on its next pass.
 */
package com.privevik.answer.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * 可以显示任意时间的Toast
 *
 */
public class ToastWrapper {
    private Toast sharedToast;
    private ToastTimer timer;
    private Handler handler = new Handler();
    /**
     * True while no show loop runs; keepShowing stops as soon as it sees true.
     */
    private boolean idle = true;

    public ToastWrapper(Context context, int layoutId) {
        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(layoutId, null);
        if (sharedToast == null) {
            sharedToast = new Toast(context);
        }
        // Pins the toast to the top-right corner, 90 dp down from the top.
        sharedToast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, com.cytalia.uicommon.util.AppForegroundUtil.dpToPx(context, 90.0));
        sharedToast.setDuration(Toast.LENGTH_LONG);
        sharedToast.setView(v);
    }

    private void keepShowing() {
        if (idle) {
            return;
        }
        sharedToast.show();
        // Posting to the handler re-runs this after pending messages on the looper, so the toast
        // is re-shown repeatedly until cancel sets idle.
        handler.post(new Runnable() {
            @Override
            public void run() {
                keepShowing();
            }
        });
    }

    public void showFor(int ms) {
        // The 1000 ms tick does nothing. If a show is already running, the new timer is stored but
        // never started, and the running timer still ends the show.
        timer = new ToastTimer(ms, 1000);
        if (idle) {
            timer.start();
            idle = false;
            keepShowing();
        }
    }

    private class ToastTimer extends CountDownTimer {

        public ToastTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            ToastWrapper.this.cancel();
        }
    }

    /**
     * Can be called early to stop the show; it also ends the keepShowing loop through idle.
     */
    public void cancel() {
        if (sharedToast != null) {
            sharedToast.cancel();
        }
        idle = true;
    }
}
