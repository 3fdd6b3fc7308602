package com.privevik.answer.ui.channel.common;

import android.content.Intent;

import com.privevik.answer.R;

/**
 * Outside guide page: battery saving, with the level from the "battery" extra.
 */
public class CommonBatteryMajor extends CommonNotice {
    private int battery;

    @Override
    protected void handleIntent(Intent intent) {
        battery = intent.getIntExtra("battery", 0);
    }

    @Override
    protected String getAction() {
        return "battery";
    }

    @Override
    protected String getMessage() {
        return getString(R.string.notice_battery_major, battery);
    }
}
