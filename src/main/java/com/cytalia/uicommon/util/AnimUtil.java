/*
 * Builds property animations on a view's alpha, scale and translation. Most of them group their
 * parts in an AnimatorSet that runs them together over one shared duration. Every helper except
 * the shake starts its animation itself and returns nothing, so callers cannot hold on to it or
 * cancel it. The shake helper instead returns a view Animation for the caller to start.
 */
package com.cytalia.uicommon.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Property animations on views, and the shake animation for buttons and wrong answers.
 */
public class AnimUtil {
    public static void fadeIn(View view, long duration) {
        // The view is made visible first and the animator then sets alpha to 0 at its start, so a
        // hidden view fades in rather than flashing.
        view.setVisibility(View.VISIBLE);
        alpha(view, 0, 1, duration);
    }

    public static void alpha(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(duration).start();
    }

    /** Fades and lifts the view in after the delay. */
    public static void animateIn(View view, long delay) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                ObjectAnimator.ofFloat(view, "translationY", view.getHeight() / 2f, 0));
        set.setStartDelay(delay);
        // The 300 ms duration set on the whole set overrides the children's own durations.
        set.setDuration(300).start();
    }

    public static void scale(View view, float fromX, float toX, float fromY, float toY, long duration) {
        AnimatorSet set = new AnimatorSet();
        // Each axis goes from, to and back to from, which makes a pulse: with 1, 1.2, 1 the view
        // grows by a fifth and returns, each half taking half the duration.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", fromX, toX, fromX),
                ObjectAnimator.ofFloat(view, "scaleY", fromY, toY, fromY));
        set.setDuration(duration).start();
    }

    public static void translate(View view, float fromY, float toY, long duration, TimeInterpolator interpolator) {
        // Only the vertical position moves; translationX is left as it is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration).start();
    }

    public static void translate(View view, float fromX, float toX, float fromY, float toY, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", fromX, toX),
                ObjectAnimator.ofFloat(view, "translationY", fromY, toY));
        set.setDuration(duration).start();
    }

    public static void translateAndFade(View view, float fromX, float toX, float fromY, float toY,
                                        float fromAlpha, float toAlpha, long duration, TimeInterpolator interpolator) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", fromX, toX),
                ObjectAnimator.ofFloat(view, "translationY", fromY, toY),
                ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha));
        // The interpolator set on the AnimatorSet is passed on to all three children.
        set.setInterpolator(interpolator);
        set.setDuration(duration).start();
    }

    /**
     * A shake of the given size, repeated cycles times within duration: a rotation in degrees
     * about the centre when rotate is true, else a sideways move in pixels.
     */
    public static Animation createShakeAnimation(boolean rotate, float size, int cycles, long duration) {
        // The pivot is at half the view's own width and height, so the rotation turns about its
        // centre.
        Animation animation = rotate
                ? new RotateAnimation(-size, size, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new TranslateAnimation(-size, size, 0, 0);
        // The interpolator follows sin(2π·cycles·t) between -1 and 1, and the value is from + (to
        // - from) × output. It therefore starts at -size and swings between -3×size and size. For
        // example, cycles 3 over 600 ms gives three swings of 200 ms each.
        animation.setInterpolator(new CycleInterpolator(cycles));
        animation.setDuration(duration);
        return animation;
    }
}
