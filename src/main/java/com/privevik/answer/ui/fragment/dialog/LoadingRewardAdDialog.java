/*
 * initViews starts a spinner, picks a hint text and posts dismissTask on a main-thread handler.
 * onStart removes any pending copy and posts it again, onStop removes it, and onDestroy also
 * removes it. The hint is the caller's tip when one was given. Otherwise, with ads enabled,
 * activity 10020's second detail entry having num "0" and a ScreenManager default value other than
 * empty selects the download wording.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.privevik.answer.R;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.ScreenManager;

import base.common.app.log.Logger2;

/**
 * Shown while a reward ad loads. If it is still present after 8 seconds in front of the user, it
 * calls onTimeout and then dismisses itself.
 */
public class LoadingRewardAdDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.loading_red_ad_dialog;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Dismisses the dialog if it is still visible, then drops any pending timeout so it cannot
        // fire after destruction.
        if(isVisible()) dismiss();

        if(handler != null){
            handler.removeCallbacks(dismissTask);
        }

        Logger2.debug("test-----------dialog---onDestroy->");

    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);

        initWindow();
        // The timeout waits while the page is away, and runs its full time again on return.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, 1000 * 8);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(dismissTask);
    }

    /**
     * Bound to the main looper, so dismissTask runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Chooses the gift background in initViews.
     */
    private int type = 1;

    String rewardNum = "";

    /**
     * Without a tip, initViews picks the hint from config.
     */
    public LoadingRewardAdDialog(int type, TimeoutListener callback){
        this.type = type;
        this.callback = callback;
    }

    public LoadingRewardAdDialog(String tip, int type, TimeoutListener callback){
        this.tipText = tip;
        this.type = type;
        this.callback = callback;
    }

    @Override
    protected void initViews(View view) {

        ImageView iv = view.findViewById(R.id.iv_loading);
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        iv.startAnimation(operatingAnim);

        TextView tipView = view.findViewById(R.id.rewad_ad_hint);
        ImageView bg = view.findViewById(R.id.ic_gift);

        CommonConfig.DataBean.ActivityBean activityBean = ConfigUtil.getActivityBean("10020");
        // Needs at least two detail entries, because the second holds the reward number; otherwise
        // rewardNum stays empty.
        if (activityBean != null && activityBean.getDetail() != null && activityBean.getDetail().size() > 1) {
            rewardNum = activityBean.getDetail().get(1).getNum();
        }

        if(TextUtils.isEmpty(tipText)) {
            if(ConfigUtil.isAdEnabled()) {
                // The download wording is used only when the reward number is exactly "0" and the
                // default value isn't empty; every other case gets the full-video wording.
                if (!TextUtils.isEmpty(rewardNum) && "0".equals(rewardNum) && !"".equals(ScreenManager.getDefaultValue(getActivity()))) {
                    tipView.setText("观看视频并点击下载获取奖励");
                } else {
                    tipView.setText("观看完整视频后，可获取奖励");
                }
            } else {
                tipView.setText("观看完整视频后，可获取奖励");
            }
        } else {
            tipView.setText(tipText);
        }

        bg.setBackgroundResource(type == 1 ? R.drawable.ic_gift_yellow : R.drawable.ic_gift_yellow);

        handler.postDelayed(dismissTask, 1000 * 8);

    }

    private Runnable dismissTask = new Runnable() {

        @Override
        public void run() {
            // callback may be null; the dialog dismisses itself either way, after onTimeout has
            // run.
            if(callback != null){
                callback.onTimeout();
            }
            dismiss();
        }
    };

    private TimeoutListener callback;

    public interface TimeoutListener{
        void onTimeout();
    }

    private String tipText = "";

}
