/*
 * Shows the reward dialog after a correct answer and animates the reward into the running total.
 * initViews first shows the total minus this answer's amount, then a coin scales and fades for 800
 * ms; when that ends, four icons fly off 200 ms apart, and at 1600 ms showScore displays the full
 * ConfigUtil.redTotal and marks the dialog ready. The confirm button will not advance until ready
 * is set. Both buttons defer to the listener and dismiss the dialog themselves only when no
 * listener is set. Style, amount and the ad flag come from the fragment arguments, read in
 * onCreate.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cytalia.uicommon.util.AnimUtil;
import com.cytalia.uicommon.util.AppForegroundUtil;
import com.cytalia.uicommon.view.FontsTextView;
import com.cytalia.uicommon.view.NumberRollingView;
import com.cytalia.uicommon.view.SpacingTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.ui.channel.AnswerGetRedbagActivity;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.utils.ConfigUtil;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.SoundManager;

public class AnswerResultCorrectDialog extends IBaseDialogFragment {

    /**
     * Shows the running total: the pre-reward figure set in initViews, then the full total set in
     * showScore.
     */
    NumberRollingView scoreView;
    FontsTextView hintView;
    FontsTextView rewardView;
    SpacingTextView confirmView;
    LinearLayout closeLayout;
    /**
     * Set to true when the icon flight ends, just before showScore runs.
     */
    boolean rewardGranted;

    /**
     * Not kept in the arguments, so a dialog recreated by the system has none, and the button
     * handlers then dismiss instead.
     */
    private AnswerResultListener listener;
    /**
     * Reward for this answer, in the same unit as ConfigUtil.redTotal, since it is subtracted from
     * it to get the starting figure.
     */
    private int amount = 0;

    /**
     * 1 pins the reward block to the left and sends the icons leftwards; any other value keeps the
     * layout's arrangement and uses a different offset.
     */
    int style = 1;

    // 是否可以进行下一步
    boolean ready = false;

    /**
     * Only read when the host is MainAct: false there skips onResultDialogShown.
     */
    boolean adEnabled = true;

    FrameLayout adContainer;

    /**
     * Needed so the system can recreate the fragment; onCreate then reads the values from the
     * arguments saved with it.
     */
    public AnswerResultCorrectDialog() {
    }

    /**
     * Ads default to enabled.
     */
    public AnswerResultCorrectDialog(int style, int amount){
        this(style, amount, true);
    }

    public AnswerResultCorrectDialog(int style, int amount, boolean adEnabled){
        Bundle args = new Bundle();
        args.putInt("style", style);
        args.putInt("amount", amount);
        args.putBoolean("adEnabled", adEnabled);
        setArguments(args);
    }

    /** Style, amount and the ad flag live in the arguments, so a restored dialog has them. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = requireArguments().getInt("style");
        amount = requireArguments().getInt("amount");
        adEnabled = requireArguments().getBoolean("adEnabled");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_result_dialog;
    }


    /**
     * Advances through the listener without checking ready; with no listener, nothing happens
     * here.
     */
    @Override
    protected void onDismissRequested() {
        if(listener != null){
            listener.onNext();
        }
    }

    /**
     * Marks the dialog ready and shows the full total. A cached redTotal of 0 is treated as not
     * yet loaded and is fetched from ScreenManager first.
     */
    public void showScore() {
        ready = true;
        if(ConfigUtil.redTotal == 0){
            ConfigUtil.redTotal = ScreenManager.getRedBagTotal(getActivity());
        }
        scoreView.setContent(MoneyFormatter.format(ConfigUtil.redTotal));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back key and outside taps can't cancel it, leaving dismissal to the buttons and the
        // listener.
        setCancelable(false);

        initWindow();

    }



    /**
     * End offset for the flying icons, computed from the screen width. It is set in
     * startRewardAnimation before the posted runnables that read it run.
     */
    int offsetY = 0;

    /**
     * Stacks four icons, centred horizontally with their top at half the screen height less 60 dp,
     * then launches them at 0, 200, 400 and 600 ms, each moving by offsetY and -travel over 1200
     * ms while fading.
     */
    private void startRewardAnimation(View view) {


        final ImageView firstIcon = view.findViewById(R.id.reward_icon1);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp1.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 60);
        firstIcon.setLayoutParams(lp1);
        firstIcon.setVisibility(View.VISIBLE);

        final ImageView secondIcon = view.findViewById(R.id.reward_icon2);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp2.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 60);
        secondIcon.setLayoutParams(lp2);
        secondIcon.setVisibility(View.VISIBLE);

        final ImageView thirdIcon = view.findViewById(R.id.reward_icon3);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp3.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 60);
        thirdIcon.setLayoutParams(lp3);
        thirdIcon.setVisibility(View.VISIBLE);

        final ImageView fourthIcon = view.findViewById(R.id.reward_icon4);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp4.topMargin = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 60);
        fourthIcon.setLayoutParams(lp4);
        fourthIcon.setVisibility(View.VISIBLE);

        // Equal to each icon's top margin, so a move of -travel brings an icon up to its parent's
        // top edge.
        final int travel = AppForegroundUtil.getScreenHeight(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 60);

        if (style == 1) {
            // On a 360 dp wide screen, style 1 gives 180 − 26 = 154 dp, negated to −154 dp, while
            // other styles give 180 − 154 = +26 dp.
            offsetY = AppForegroundUtil.getScreenWidth(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 26);
            offsetY = -offsetY;
        } else {
            offsetY = AppForegroundUtil.getScreenWidth(getActivity()) / 2 - AppForegroundUtil.dpToPx(getActivity(), 154);
        }

        handler.post(new Runnable() {
            @Override
            public void run() {

                AnimUtil.translateAndFade(firstIcon, 0, offsetY, 0, -travel, 1.0f, 0.0f, 1200, new DecelerateInterpolator());

            }
        });

        // The later icons end at alpha 0.1 and 0.2 instead of 0 and use deceleration factors of 1
        // to 3, so the trail is staggered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AnimUtil.translateAndFade(secondIcon, 0, offsetY, 0, -travel, 1.0f, 0.1f, 1200, new DecelerateInterpolator(1));
            }
        }, 200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AnimUtil.translateAndFade(thirdIcon, 0, offsetY, 0, -travel, 1.0f, 0.2f, 1200, new DecelerateInterpolator(2));
            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AnimUtil.translateAndFade(fourthIcon, 0, offsetY, 0, -travel, 1.0f, 0.2f, 1200, new DecelerateInterpolator(3));

            }
        }, 600);

        // Fires at 1600 ms, while the last icon (started at 600 ms with a 1200 ms run) is still
        // moving until 1800 ms. It hides all four icons and switches the total to the full figure.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                SoundManager.playSound(6);
                rewardGranted = true;
                firstIcon.setVisibility(View.GONE);
                secondIcon.setVisibility(View.GONE);
                thirdIcon.setVisibility(View.GONE);
                fourthIcon.setVisibility(View.GONE);

                showScore();


            }
        }, 1600);
    }

    public void setListener(AnswerResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View view) {

        adContainer = view.findViewById(R.id.container);

        scoreView = view.findViewById(R.id.score_view);
        hintView = view.findViewById(R.id.show_title);
        rewardView = view.findViewById(R.id.hint_title);
        confirmView = view.findViewById(R.id.go_view);


        // answer_reward_hint is a format string that takes the formatted amount.
        rewardView.setText(String.format(getResources().getString(R.string.answer_reward_hint), MoneyFormatter.format(amount)));


        FontsTextView rewardUnitView = view.findViewById(R.id.reward_unit);
        // The font shrinks as the total grows: above 100000 both texts use 14 dp, above 10000 they
        // use 16 dp, and otherwise 18 dp; for example, 25000 gives 16 dp.
        if(ConfigUtil.redTotal > 100000.f){
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            rewardUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if(ConfigUtil.redTotal > 10000.f){
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            rewardUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            rewardUnitView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
        // Starts from the total before this reward; showScore later replaces it with the full
        // total.
        scoreView.setText(MoneyFormatter.format(ConfigUtil.redTotal - amount));


        // Style 1 hides the hint title, places the reward text 20 dp lower, and pins the reward
        // block to the left, 160 dp wide with a 10 dp margin.
        if (style == 1) {
            hintView.setVisibility(View.GONE);

            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            blp.gravity = Gravity.CENTER_HORIZONTAL;
            blp.topMargin = AppForegroundUtil.dpToPx(getActivity(), 20);
            rewardView.setLayoutParams(blp);


            RelativeLayout rl = view.findViewById(R.id.reward_parent);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppForegroundUtil.dpToPx(getActivity(), 160), RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp.leftMargin = AppForegroundUtil.dpToPx(getActivity(), 10);
            rl.setLayoutParams(lp);


        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ready is false until showScore runs, so taps during the animations only show a
                // toast asking the user to wait.
                if (!ready) {
                    Toast.makeText(getActivity(), "稍等两秒，奖励到账再开始下一题！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    listener.onNext();
                } else {
                    // Restored without its page's listener: the page has set up its game again.
                    dismiss();
                }
            }
        });

        closeLayout = view.findViewById(R.id.close_button);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close passes the amount to the listener, unlike confirm's onNext, and has no
                // ready check.
                if (listener != null) {
                    listener.onClose(amount);
                } else {
                    dismiss();
                }
            }
        });

        adContainer.setTag("dismiss");

        loadNativeAd(getActivity(), "YOUR_AD_SLOT_ID", adContainer, R.layout.ad_native_result);

        // Only MainAct honours adEnabled; AnswerGetRedbagActivity is notified regardless, and
        // other hosts are not notified.
        if(getActivity() instanceof MainAct){
            if(adEnabled){
                ((MainAct) getActivity()).onResultDialogShown();
            }
        } else if(getActivity() instanceof AnswerGetRedbagActivity){
            ((AnswerGetRedbagActivity) getActivity()).onResultDialogShown();
        }

        final ImageView coinView = view.findViewById(R.id.jbicon2);
        coinView.setVisibility(View.VISIBLE);

        // Starts the chain: coin animation, then the icon flight, then showScore.
        playExitAnimation(view, coinView, 800);
    }

    /**
     * Scales the coin 0.6 → 1 → 0.8 while fading it out over the given duration (800 ms from
     * initViews).
     */
    private void playExitAnimation(final View root, final View coinView, long duration) {

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(coinView, "ScaleX", 0.6f, 1.f, 0.8f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(coinView, "ScaleY", 0.6f, 1.f, 0.8f);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(coinView, "alpha", 1.f, 0.f);

        AnimatorSet animatorSet = new AnimatorSet();
        //同时执行三个动画效果
        animatorSet.playTogether(animatorX, animatorY, animatorA);
        //动画播放一次的时间
        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Resets ready, so confirm waits for this run of the reward sequence.
                ready = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                coinView.setVisibility(View.GONE);
                SoundManager.playSound(7);

                // Skips the icon flight if the dialog was removed during the coin animation, since
                // the flight needs getActivity for screen sizes.
                if(isAdded()) {
                    startRewardAnimation(root);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

    }
}
