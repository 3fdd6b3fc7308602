package com.privevik.answer.ui.channel.common;

import com.privevik.answer.R;

/**
 * Outside guide page: Cleanup after an app was installed or removed.
 */
public class CommonUninstallCleanup extends CommonNotice {

    @Override
    protected String getAction() {
        return "uninstall";
    }

    @Override
    protected String getMessage() {
        return getString(R.string.notice_uninstall_cleanup);
    }
}
