package com.cytalia.uicommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A layout the user slides away to the right: past a third of its width it slides out and tells
 * its listener; a shorter slide springs back.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    private final int touchSlop;
    private OnSlidingFinishListener listener;
    private float downX;
    private boolean sliding;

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

    /** The view whose touches slide the layout. */
    public void setTouchView(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                sliding = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (dx > touchSlop) {
                    sliding = true;
                }
                if (sliding) {
                    setTranslationX(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationX() > getWidth() / 3f) {
                    animate().translationX(getWidth()).setDuration(200).withEndAction(() -> {
                        if (listener != null) {
                            listener.onSlidingFinish();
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
