/*
 * Puts white text in a focusable popup with a translucent dark background, places it by the anchor
 * and returns the popup so the caller can dismiss it.
 */
package com.cytalia.uicommon.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip bubble shown above a view; a tap outside closes it.
 */
public class PopupTip {
    public static PopupWindow show(View anchor, String text) {
        TextView textView = new TextView(anchor.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(24, 12, 24, 12);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popup.setOutsideTouchable(true);
        // A drop-down starts below the anchor, and the offset of minus twice the anchor height
        // moves the popup's top one anchor height above the anchor's top: 96 px up for a 48 px
        // anchor.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
        return popup;
    }
}
