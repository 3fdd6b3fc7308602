/*
 * Every instance, whether made in code or from XML, gets the default bold typeface after the base
 * constructor has applied the XML attributes, so a typeface set in the layout is replaced.
 */
package com.cytalia.uicommon.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The game's text: bold, for numbers, levels and titles.
 */
public class FontsTextView extends AppCompatTextView {
    public FontsTextView(Context context) {
        this(context, null);
    }

    public FontsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
