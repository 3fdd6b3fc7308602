/*
 * Draws a rounded track over the full view, then a second rounded rectangle over it whose width is
 * progress's share of the view width; each setter stores its value and calls invalidate to redraw.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar: the filled part shows progress out of max.
 */
public class SaundSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public SaundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFFFE0B2);
        progressPaint.setColor(0xFFFF7043);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0 to max as max stands at this call; lowering max later does not clamp the
        // stored progress again.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A max of zero or less skips the fill, so there is no division by zero.
        if (max > 0 && progress > 0) {
            // Float division keeps fractions: progress 30 of max 100 on a 200 px view fills 60 px.
            rect.right = getWidth() * progress / (float) max;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
