package com.cytalia.uicommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.ProgressBar;

/**
 * A loading spinner in the middle of its area, shown while a list loads.
 */
public class BorderLoadingView extends RelativeLayout {
    public BorderLoadingView(Context context) {
        this(context, null);
    }

    public BorderLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(new ProgressBar(context), params);
    }
}
