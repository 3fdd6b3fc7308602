package com.privevik.answer.ui.channel.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseActivity;
import com.privevik.answer.ui.channel.MainAct;

/**
 * An outside guide page: a notice of what happened ("outside_action": home, uninstall, wifi or
 * battery), whose button opens the game as an outside launch and whose close button leaves.
 */
public class CommonNotice extends IBaseActivity {
    private String action;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_notice;
    }

    @Override
    protected void handleIntent(Intent intent) {
        action = intent.getStringExtra("outside_action");
    }

    /** The notice's text; each guide page shows its own. */
    protected String getMessage() {
        if ("uninstall".equals(action)) {
            return getString(R.string.notice_uninstall);
        } else if ("wifi".equals(action)) {
            return getString(R.string.notice_wifi);
        } else if ("battery".equals(action)) {
            return getString(R.string.notice_battery);
        }
        return getString(R.string.notice_home);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_content)).setText(getMessage());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("fromAct", "outside");
            startActivity(MainAct.class, bundle);
            finish();
        });
    }
}
