/*
 * Sets letter spacing to 0.1 em after the base constructor has read the XML attributes, so a
 * letterSpacing set in the layout is replaced.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button text with wider letter spacing.
 */
public class SpacingTextView extends AppCompatTextView {
    public SpacingTextView(Context context) {
        this(context, null);
    }

    public SpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLetterSpacing(0.1f);
    }
}
