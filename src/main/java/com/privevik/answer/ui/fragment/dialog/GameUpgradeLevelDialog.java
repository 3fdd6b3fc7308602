/*
 * Plays the level-up dialog: a spinning image, and the old level label shifted by −39 dp over 1000
 * ms. At 1000 ms the new level label appears and shifts by +77 dp over 800 ms. Both labels come
 * from LevelUtil.getLevel, the old one being that level minus one, so the level must already be
 * raised when the dialog is shown. At 3800 ms the dialog closes itself unless it has stopped
 * first.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.util.AnimUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.utils.LevelUtil;
import com.privevik.answer.utils.SoundManager;

public class GameUpgradeLevelDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.game_upgrade_dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    protected void initViews(View view) {

        ImageView iv = view.findViewById(R.id.iv_img);
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        iv.startAnimation(operatingAnim);

        final FontsTextView oldLevelView = view.findViewById(R.id.level1);
        final FontsTextView newLevelView = view.findViewById(R.id.level2);

        oldLevelView.setText("LV" + (LevelUtil.getLevel(getActivity()) - 1));
        newLevelView.setText("LV" + LevelUtil.getLevel(getActivity()));

        AnimUtil.translate(oldLevelView, 0, -AppForegroundUtil.dpToPx(getActivity(), 39), 1000,
                new DecelerateInterpolator(1));

        SoundManager.playSound(4);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                newLevelView.setVisibility(View.VISIBLE);
                AnimUtil.translate(newLevelView, 0, AppForegroundUtil.dpToPx(getActivity(), 77), 800,
                        new DecelerateInterpolator(2));
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(autoDismiss){
                    dismiss();
                }

            }
        }, 3800);
    }

    /**
     * Cleared in onStop, so the 3800 ms task does nothing once the dialog has been dismissed
     * there.
     */
    boolean autoDismiss = true;

    /**
     * Leaving the screen ends the dialog instead of resuming it; dismissAllowingStateLoss is used
     * because onStop can come after state is saved.
     */
    @Override
    public void onStop() {
        super.onStop();
        autoDismiss = false;
        dismissAllowingStateLoss();
    }
}
