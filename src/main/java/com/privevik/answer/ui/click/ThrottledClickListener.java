/*
 * Passes a click on to onThrottledClick only when more than one second has passed since the last
 * click it passed on.
 */
package com.privevik.answer.ui.click;

import android.view.View;

import java.util.Calendar;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = Calendar.getInstance().getTimeInMillis();
        // The check is strictly greater, so a click exactly 1000 ms later is dropped.
        if (now - lastClickTime > 1000) {
            lastClickTime = now;
            onThrottledClick(v);
        }
    }

    protected abstract void onThrottledClick(View v);
}
