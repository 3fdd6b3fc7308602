/*
 * Posted after a config load succeeds, this closes the loading dialog only if the activity is
 * still active and a dialog was given.
 */
package com.privevik.answer.ui.channel;

class ConfigDismissTask implements Runnable {
    final ConfigLoadCallback callback;

    ConfigDismissTask(ConfigLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.isActive) {
            if (callback.dialog != null) {
                callback.dialog.dismiss();
            }
        }
    }
}
