/*
 * Shows a non-cancelable red-envelope dialog for new users. initViews reads the first detail of
 * activity "10002" from ConfigUtil to fill the reward text. It also schedules the close button to
 * fade in after closeVisitTime seconds and wires the open button. Tapping open shrinks the button,
 * slides the title and right half up and the left half down by slideOffset, hides a showing close
 * button and passes rewardAmount to the listener. Tapping close dismisses and calls onClose.
 * Clearing closeEnabled before the delay ends keeps the close button hidden.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.uicommon.util.AnimUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.util.ResUtil;
import com.cytalia.uicommon.netearn.entity.CommonConfig;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.utils.ConfigUtil;
import base.common.app.log.Logger2;

/**
 * 功能描述：新用户拆红包界面
 */
public class NewuserRedbagDialog extends IBaseDialogFragment {

    /**
     * Distance in pixels each envelope half and the title travel when the envelope is opened; set
     * once in initViews.
     */
    private int slideOffset = 0;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    /**
     * Seconds before the close button appears; a negative value means it is never shown.
     */
    private int closeVisitTime = 0;
    private RedbagListener listener;
    /**
     * Read only when the delayed show task runs, so it must be cleared before that moment to have
     * any effect.
     */
    public boolean closeEnabled = true;
    //奖励额度
    public String rewardAmount = "0.0";

    public NewuserRedbagDialog(int closeVisiTime) {
        this.closeVisitTime = closeVisiTime;
        Logger2.log("test----------closeVisiTime--->" + closeVisiTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        hideSystemUi();
    }
    
    public void setListener(RedbagListener l){
        this.listener = l;
    }

    @Override
    protected void initViews(View view) {
        // Half of the screen height left after a 457dp block; for example, a 1920px screen at 3x
        // density gives (1920 - 1371) / 2 = 274 px.
        slideOffset = (AppForegroundUtil.getScreenHeight(getActivity()) - AppForegroundUtil.dpToPx(getActivity(), 457.0)) / 2;

        ImageView ivFlash = view.findViewById(R.id.iv_flash);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.newuser_redbag_rotate);
        ivFlash.startAnimation(animation);

        ImageView ivOpen = view.findViewById(R.id.iv_open);
        leftLayout = view.findViewById(R.id.left_redag_layout);
        rightLayout = view.findViewById(R.id.right_redag_layout);

        TextView tvYuan = view.findViewById(R.id.yuan);

        final CommonConfig.DataBean.ActivityBean act = ConfigUtil.getActivityBean("10002");
        // When the activity is missing or has no detail entries, the text and the amount later
        // passed to onReward fall back to "0.0".
        if (act != null && act.getDetail() != null && act.getDetail().size() > 0) {
            CommonConfig.DataBean.ActivityBean.DetailBean detail = act.getDetail().get(0);
            rewardAmount = detail.getNum();
            tvYuan.setText(ResUtil.getString(getActivity(), R.string.new_user_reward_how_many_yuan, rewardAmount));
        } else {
            rewardAmount = "0.0";
            tvYuan.setText(ResUtil.getString(getActivity(), R.string.new_user_reward_how_many_yuan, rewardAmount));
        }

        RelativeLayout imgLayout = view.findViewById(R.id.img_layout);
        imgLayout.measure(0, 0);

         ImageView ivClose = view.findViewById(R.id.iv_close);
        // Zero shows the button with no delay, and 3 fades it in after 3000 ms; a negative value
        // skips scheduling and hides the button at once.
        if (closeVisitTime >= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (closeEnabled) {
                        AnimUtil.fadeIn(ivClose, 1000);
                        ivClose.setVisibility(View.VISIBLE);
                    }
                }
            }, closeVisitTime * 1000);

        } else {
            ivClose.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null){
                    listener.onClose();
                }
            }
        });

        FontsTextView tvTitle = view.findViewById(R.id.title_tv);
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot replay the animation and report the
                // reward again.
                ivOpen.setClickable(false);
                AnimUtil.scale(ivOpen, 1, 0.85f, 1, 0.85f, 500);

                //标题和红包片分开移出
                AnimUtil.translate(tvTitle, 0, 0, 0, -slideOffset, 1000);
                // Opposite signs split the envelope: the right half moves up with the title while
                // the left half moves down by the same amount.
                AnimUtil.translate(rightLayout, 0, 0, 0, -slideOffset, 1000);
                AnimUtil.translate(leftLayout, 0, 0, 0, slideOffset, 1000);
                //隐藏叉叉
                if(ivClose != null && ivClose.getVisibility() == View.VISIBLE) {
                    AnimUtil.alpha(ivClose, 1, 0,1000);
                    ivClose.setVisibility(View.GONE);
                }

                if (listener != null) {
                    // Passes the amount read in initViews, or "0.0" when no config entry was
                    // found.
                    listener.onReward(rewardAmount);
                }
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_newuser_redbag;
    }

    /**
     * onReward fires when the envelope is opened; onClose fires after the dialog has been
     * dismissed from the close button.
     */
    public interface RedbagListener {
        void onReward(String amount);

        void onClose();
    }
}
