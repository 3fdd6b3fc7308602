/* Stand-in for HTextView (not served by any registry): text painted with a moving colour gradient. */
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RainbowTextView extends AppCompatTextView {
    private final Matrix matrix = new Matrix();
    private int[] colors;
    private float offset;

    public RainbowTextView(Context context, AttributeSet attrs) {
        // This stub reads no attributes, while HTextView's RainbowTextView takes its colour space
        // and speed from XML attributes.
        super(context, attrs);
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors != null && getWidth() > 0) {
            LinearGradient gradient = new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.MIRROR);
            offset = (offset + getWidth() / 60f) % (2 * getWidth());
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
            getPaint().setShader(gradient);
            postInvalidateDelayed(50);
        }
        super.onDraw(canvas);
    }
}
