/*
 * Follows a rightward drag by setting translationX from the finger's raw screen position minus the
 * down point. Touches reach slide through this layout's own onTouchEvent, after
 * onInterceptTouchEvent has taken a move from the children or when no child took the down. They
 * also arrive through any view given to setTouchView. On release the layout either animates out to
 * its full width and only then calls the listener, or animates back to zero.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A layout the user slides away to the right, from anywhere on it: past a third of its width it
 * slides out and tells its listener; a shorter slide springs back.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    /**
     * The system's minimum travel in pixels before a move counts as a drag.
     */
    private final int touchSlop;
    private OnSlidingFinishListener listener;
    /**
     * Raw screen coordinates of the last down, shared by intercepting and sliding, so the offset
     * is always measured from the same point.
     */
    private float downX;
    private float downY;

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSildingFinishListener(OnSlidingFinishListener listener) {
        this.listener = listener;
    }

    /** The view whose own touches slide the layout too. */
    public void setTouchView(View view) {
        view.setOnTouchListener(this);
    }

    /** Takes the touch over from the views inside once it moves right more than sideways. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is not intercepted, so the children still receive it; its point is kept to
            // measure the move.
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - downX;
            // Takes over only for a rightward move past the slop that is larger than the vertical
            // one: with slop 8, dx 20 and dy 5 is intercepted, but dx 20 and dy 25 is not.
            return dx > touchSlop && dx > Math.abs(event.getRawY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slide(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return slide(event);
    }

    private boolean slide(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Returning true makes the following moves and the up come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves to the left are clamped to 0, so the layout never slides past its starting
                // place.
                setTranslationX(Math.max(0, event.getRawX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On a 900 px wide layout, a drag past 300 px finishes, and 300 px or less springs
                // back.
                if (getTranslationX() > getWidth() / 3f) {
                    // Slides the rest of the way to the full width in 200 ms, and the listener
                    // runs only when that ends.
                    animate().translationX(getWidth()).setDuration(200).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSlidingFinish();
                            }
                        }
                    }).start();
                } else {
                    animate().translationX(0).setDuration(200).start();
                }
                return true;
            default:
                return false;
        }
    }
}
