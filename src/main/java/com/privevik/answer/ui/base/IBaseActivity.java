package com.privevik.answer.ui.base;

import android.widget.Toast;

import com.cytalia.uicommon.base.BaseActivity;
import com.privevik.answer.R;
import com.privevik.answer.ui.fragment.dialog.RewardVideoNopaddingDialog;

/**
 * The game's pages: they know whether they are in front, and show the no-padding ad dialog and
 * the reward hint.
 */
public abstract class IBaseActivity extends BaseActivity {
    /** True while the page is resumed. */
    public boolean isActive;

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /** Shown when a reward video could not be had: a feed ad the user closes. */
    public void showNoPaddingDialog() {
        showNoPaddingDialogWithCallback(null);
    }

    public void showNoPaddingDialogWithCallback(RewardVideoNopaddingDialog.OnCloseListener listener) {
        RewardVideoNopaddingDialog dialog = new RewardVideoNopaddingDialog();
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "reward_video_nopadding");
    }

    public void showRewardHint() {
        Toast.makeText(this, R.string.reward_video_hint, Toast.LENGTH_LONG).show();
    }
}
