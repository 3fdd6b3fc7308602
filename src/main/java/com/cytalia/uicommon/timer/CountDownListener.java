/*
 * Receives the remaining milliseconds on each tick, and then the end, from a CountDownHelper.
 */
package com.cytalia.uicommon.timer;

public interface CountDownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
