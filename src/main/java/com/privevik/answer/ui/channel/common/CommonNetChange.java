package com.privevik.answer.ui.channel.common;

import com.privevik.answer.R;

/**
 * Outside guide page: Network speed-up after the network changed.
 */
public class CommonNetChange extends CommonNotice {

    @Override
    protected String getAction() {
        return "wifi";
    }

    @Override
    protected String getMessage() {
        return getString(R.string.notice_net_change);
    }
}
