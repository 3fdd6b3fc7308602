package com.privevik.answer.ui.channel.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseActivity;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.utils.DateUtil;
import com.privevik.answer.utils.ScreenManager;

/**
 * An outside guide page: a notice of what happened ("outside_action": home, uninstall, wifi or
 * battery), whose button opens the game as an outside launch and whose close button leaves. Each
 * showing is recorded where ScreenManager's limits read it: the time of the last outside page, and
 * today's count and time for the kind of guide.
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

    /** The event behind the page: home, uninstall, wifi or battery. */
    protected String getAction() {
        return action;
    }

    /** The notice's text; each guide page shows its own. */
    protected String getMessage() {
        String action = getAction();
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
        ScreenManager.recordOutsideShowTime(this);
        String today = DateUtil.formatNow(DateUtil.DateFormatType.ONLY_DAY);
        String countKey;
        String timeKey;
        if ("uninstall".equals(getAction())) {
            countKey = "_uninstall_speedup";
            timeKey = "_uninstall_speedup_time";
        } else if ("wifi".equals(getAction())) {
            countKey = "_unlock_wifi_speedup";
            timeKey = "_unlock_wifi_speedup_time";
        } else if ("battery".equals(getAction())) {
            countKey = "_battery_major_num";
            timeKey = "_battery_major_time";
        } else {
            countKey = "_phone_speedup";
            timeKey = "_phone_speedup_time";
        }
        PrefUtil.put(this, today + countKey, PrefUtil.get(this, today + countKey, 0) + 1);
        PrefUtil.put(this, today + timeKey, System.currentTimeMillis());
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("fromAct", "outside");
                startActivity(MainAct.class, bundle);
                finish();
            }
        });
    }
}
