package com.privevik.answer.ui.channel.common;

import com.privevik.answer.R;

/**
 * Outside guide page: One-key cleanup, reached from the home key.
 */
public class CommonOneKeyCleanup extends CommonNotice {

    @Override
    protected String getAction() {
        return "home";
    }

    @Override
    protected String getMessage() {
        return getString(R.string.notice_cleanup);
    }
}
