/*
 * SettingsActivity shows one switch bound to the "media_switch" preference. initData reads the
 * stored value, which is on when it has never been set. Every toggle writes the new value straight
 * back, so there is no separate save step. The back arrow only finishes the page.
 */
package com.privevik.answer.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseActivity;

/**
 * Settings: the sound switch ("media_switch") that SoundManager reads.
 */
public class SettingsActivity extends IBaseActivity {
    private CompoundButton soundSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.settings_title);
        // The switch is kept in a field because both initData and initListeners use it.
        soundSwitch = findViewById(R.id.sw_sound);
    }

    @Override
    protected void initData() {
        soundSwitch.setChecked(PrefUtil.get(this, "media_switch", true));
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The value is written on every change, including a change made in code after this
                // listener is attached.
                PrefUtil.put(SettingsActivity.this, "media_switch", checked);
            }
        });
    }
}
