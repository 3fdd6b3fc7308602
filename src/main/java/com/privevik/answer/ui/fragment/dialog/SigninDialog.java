/*
 * Lists the daily sign-in rewards of config activity "10003", one row per configured day, and
 * hands the user's choice of reward to a SigninListener. Today's position comes from the stored
 * day count: earlier days are disabled, and today's row is selected only while today is unsigned.
 * Once today is signed, both reward buttons do nothing. The close button stays hidden until
 * closeVisibleTime seconds have passed. The listener must be set before any button is tapped, and
 * playRewardAnimation marks today's row after a reward.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.util.AnimUtil;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;

/**
 * The daily sign-in: the rewards of activity "10003" by day, today's marked. The normal reward
 * comes after a full-screen video, the super reward after a reward video; the close button shows
 * after closeVisibleTime seconds. Once today is signed, no day is offered and neither reward
 * can be claimed again.
 */
public class SigninDialog extends IBaseDialogFragment {
    private final int closeVisibleTime;
    private SigninListener listener;
    private View todayView;

    public interface SigninListener {
        void onNormalReward();

        void onSuperReward();

        void onClose();
    }

    public SigninDialog(int closeVisibleTime) {
        this.closeVisibleTime = closeVisibleTime;
    }

    public void setListener(SigninListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        hideSystemUi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signin;
    }

    @Override
    protected void initViews(View view) {
        LinearLayout days = view.findViewById(R.id.ll_signin_days);
        // This is the zero-based index of today's row. With a count of 2, rows 0 and 1 are
        // disabled as past days, and row 2 is enabled and, if today is unsigned, selected.
        int today = PrefUtil.get(getActivity(), "sp_signin_day_count", 0);
        final boolean signedToday = ScreenManager.hasSignedInToday();
        CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10003");
        // No activity or no detail list gives zero rows, which also leaves todayView null.
        int count = activityBean == null || activityBean.getDetail() == null ? 0 : activityBean.getDetail().size();
        for (int i = 0; i < count; i++) {
            TextView day = (TextView) getLayoutInflater().inflate(R.layout.item_signin_day, days, false);
            day.setText(getString(R.string.signin_day, i + 1, activityBean.getDetail().get(i).getNum()));
            day.setEnabled(i >= today);
            day.setSelected(i == today && !signedToday);
            // todayView stays null when today is already signed or the day count is past the last
            // configured day, so playRewardAnimation then does nothing.
            if (i == today && !signedToday) {
                todayView = day;
            }
            days.addView(day);
        }
        view.findViewById(R.id.tv_normal_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signedToday) {
                    listener.onNormalReward();
                }
            }
        });
        view.findViewById(R.id.tv_super_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signedToday) {
                    listener.onSuperReward();
                }
            }
        });
        final ImageView close = view.findViewById(R.id.iv_close);
        close.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClose();
            }
        });
        // The delay is in milliseconds, so 3 seconds becomes 3000. The long multiplier keeps large
        // second counts from overflowing an int.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.fadeIn(close, 500);
            }
        }, closeVisibleTime * 1000L);
    }

    /** Marks today's reward as taken. */
    public void playRewardAnimation() {
        if (todayView != null) {
            todayView.setEnabled(false);
            AnimUtil.scale(todayView, 1f, 1.2f, 1f, 1.2f, 600);
        }
    }
}
