package com.cytalia.uicommon.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows a number that rolls up from the one shown before to the new content.
 */
public class NumberRollingView extends FontsTextView {
    private static final long DURATION = 800;

    public NumberRollingView(Context context) {
        super(context);
    }

    public NumberRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rolls to the number in content; text that is not a number is shown as it is. */
    public void setContent(String content) {
        final float to;
        float from;
        try {
            to = Float.parseFloat(content);
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        try {
            from = Float.parseFloat(getText().toString());
        } catch (NumberFormatException e) {
            from = 0f;
        }
        final int decimals = content.contains(".") ? content.length() - content.indexOf('.') - 1 : 0;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.format(Locale.US, "%." + decimals + "f", (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
