/*
 * Shows a non-cancelable reward confirmation. initViews fills the amount text, button label and
 * hint from the constructor arguments and couponCount, and sizes and sets the running total from
 * ConfigUtil.redTotal. It then starts a chain: the start image scales and fades over 800 ms, then
 * startRewardAnimation flies four envelope images towards the top-left in 200 ms steps. At 1600 ms
 * it hides them, sets animationFinished and refreshes the rolling total. The confirm button
 * reaches the listener only after that flag is set, while the withdraw area dismisses and opens
 * WithdrawActivity with request code 2.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.uicommon.util.AnimUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.view.NumberRollingView;
import com.cytalia.uicommon.view.SpacingTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.ui.channel.WithdrawActivity;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.SoundManager;

/**
 * 功能描述：奖励成功提示
 */
public class RedbagRewardSuccessDialog extends IBaseDialogFragment {

    /**
     * Amount string inserted as given into the reward_success_tips2 format.
     */
    private String amountText;
    /**
     * Any non-zero mode takes the doubled branches in initViews.
     */
    private int rewardMode = 0;//0普通1翻倍
    private OnConfirmListener listener;
    /**
     * A positive count replaces the hint with the coupon line in initViews.
     */
    private int couponCount;

    NumberRollingView rollingView;
    /**
     * Set at the 1600 ms step of startRewardAnimation; until then, confirm taps are ignored.
     */
    boolean animationFinished = false;

    public RedbagRewardSuccessDialog(String amount, int mode) {
        amountText = amount;
        this.rewardMode = mode;
    }

    /**
     * Places four envelope images centred horizontally at a top margin of half the screen height
     * minus 60dp. Each then moves by (-translateX, -translateY) while fading from 1 to 0, 0.1 or
     * 0.2, starting 200 ms after the previous one with a stronger deceleration factor. For
     * example, on a 1080x1920 screen at 3x density, translateX = 540 - 78 = 462 and translateY =
     * 960 - 180 = 780.
     */
    private void startRewardAnimation(final View rootView) {
        final ImageView ivBg1 = rootView.findViewById(R.id.iv_redbag_bg1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(),60);
        ivBg1.setLayoutParams(layoutParams);
        ivBg1.setVisibility(View.VISIBLE);

        final ImageView ivBg2 = rootView.findViewById(R.id.iv_redbag_bg2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams2.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(),60);
        ivBg2.setLayoutParams(layoutParams2);
        ivBg2.setVisibility(View.VISIBLE);

        final ImageView ivBg3 = rootView.findViewById(R.id.iv_redbag_bg3);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams3.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(),60);
        ivBg3.setLayoutParams(layoutParams3);
        ivBg3.setVisibility(View.VISIBLE);

        final ImageView ivBg4 = rootView.findViewById(R.id.iv_redbag_bg4);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams4.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(),60);
        ivBg4.setLayoutParams(layoutParams4);
        ivBg4.setVisibility(View.VISIBLE);

        int screenWidth = AppForegroundUtil.getScreenWidth(getActivity());
        final int   translateX = screenWidth / 2 - AppForegroundUtil.dpToPx(getActivity(),26);
        int screenHeight = AppForegroundUtil.getScreenHeight(getActivity());
        final int translateY = screenHeight / 2 - AppForegroundUtil.dpToPx(getActivity(),60);

        AnimUtil.translateAndFade(ivBg1, 0, -translateX, 0, -translateY, 1, 0, 1200, new DecelerateInterpolator());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.translateAndFade(ivBg2, 0, -translateX, 0, -translateY, 1, 0.1f, 1200, new DecelerateInterpolator(1f));
            }
        },200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.translateAndFade(ivBg3, 0, -translateX, 0, -translateY, 1, 0.2f, 1200, new DecelerateInterpolator(2f));
            }
        },400);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.translateAndFade(ivBg4, 0, -translateX, 0, -translateY, 1, 0.2f, 1200, new DecelerateInterpolator(3f));
            }
        },600);

        // At 1600 ms it plays sound 6, unlocks the confirm button, removes the four images and
        // shows the total through refreshAmount.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundManager.playSound(6);
                animationFinished = true;
                ivBg1.setVisibility(View.GONE);
                ivBg2.setVisibility(View.GONE);
                ivBg3.setVisibility(View.GONE);
                ivBg4.setVisibility(View.GONE);

                RedbagRewardSuccessDialog.this.refreshAmount();
            }
        }, 1600);
    }



    /**
     * A total of 0 is taken as not yet loaded and fetched once into ConfigUtil. This relies on
     * rollingView from initViews, so it must not run before the view is built.
     */
    public void refreshAmount(){
        if(ConfigUtil.redTotal == 0){
            ConfigUtil.redTotal = ScreenManager.getRedBagTotal(getActivity());
        }
        rollingView.setContent(MoneyFormatter.format(ConfigUtil.redTotal));
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        hideSystemUi();
    }

    public void setListener(OnConfirmListener l){
        this.listener = l;
    }

    @Override
    protected void initViews(View view) {
        SpacingTextView tvConfirm = view.findViewById(R.id.confirm_tv);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(animationFinished){
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            }
        });

        RelativeLayout withdrawLayout = view.findViewById(R.id.withdraw_layout);
        rollingView = view.findViewById(R.id.num_roller_view);
        androidx.appcompat.widget.AppCompatTextView unitTv = (androidx.appcompat.widget.AppCompatTextView) view.findViewById(R.id.unit_tv);
        // The font shrinks as the total grows: above 100000 it uses 14dp, above 10000 16dp, and
        // otherwise 18dp, so 50000 gets 16dp. The unit label follows so both stay the same size.
        if(ConfigUtil.redTotal > 100000){
            rollingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            unitTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        }
        else if(ConfigUtil.redTotal > 10000){
            rollingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            unitTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }else{
            rollingView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            unitTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        }
        // Both setText and setContent get the current total before the animation; refreshAmount
        // later calls setContent again with the possibly fetched total.
        rollingView.setText(MoneyFormatter.format(ConfigUtil.redTotal));
        rollingView.setContent(MoneyFormatter.format(ConfigUtil.redTotal));

        TextView tvHintTitle = view.findViewById(R.id.hint_title);
        // Mode 0 shows the plain acknowledgment label; any other mode shows the continue-answering
        // label.
        if(rewardMode == 0) {
            tvConfirm.setText("好的");
        }else{
            tvConfirm.setText("继续答题");
        }

        TextView tvAmount = view.findViewById(R.id.amount_tv);
        // Both branches set the same amount text and differ only in the hint. It is a coupon line
        // when coupons were given, a doubled-reward line for non-zero mode, and otherwise the
        // layout's own hint.
        if(couponCount>0){
            tvAmount.setText(String.format(getResources().getString(R.string.reward_success_tips2),amountText));
            tvHintTitle.setText("和" + couponCount + "张提现券");
        }else{
            tvAmount.setText(String.format(getResources().getString(R.string.reward_success_tips2),amountText));
            if(rewardMode != 0) {
                tvHintTitle.setText("恭喜获得翻倍奖励");
            }
        }

        withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed first, then the hosting activity starts WithdrawActivity
                // with request code 2, so the result is delivered to that activity's
                // onActivityResult.
                getActivity().startActivityForResult(new Intent(getActivity(), WithdrawActivity.class),2);
            }
        });

        final ImageView ivStartBg = view.findViewById(R.id.iv_redbag_bg);
        ivStartBg.setVisibility(View.VISIBLE);
        playScaleAnimation(view,ivStartBg, 800);
    }

    /**
     * Scales the view from 0.6 to 1 to 0.8 on both axes while fading it out over the given
     * duration. Afterwards it hides the view, plays sound 7 and starts startRewardAnimation. The
     * isAdded check stops the chain if the dialog was removed before the animation ended, since
     * the next step needs getActivity().
     */
    private void playScaleAnimation(final View rootView,final View view, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 0.6f, 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 0.6f, 1f, 0.8f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                SoundManager.playSound(7);

                if(RedbagRewardSuccessDialog.this.isAdded()) {
                    RedbagRewardSuccessDialog.this.startRewardAnimation(rootView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_redbag_reward_success;
    }

    /**
     * Called only for confirm taps made after the reward animation has finished.
     */
    public interface OnConfirmListener {
        void onClick();
    }
}
