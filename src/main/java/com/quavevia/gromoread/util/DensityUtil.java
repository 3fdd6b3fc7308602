/*
 * Converts dp to pixels, reads the screen width in pixels or dp, and detaches a view from its
 * parent before reuse.
 */
package com.quavevia.gromoread.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes for ad views.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // Example: 1080 px wide at density 2.75 gives about 392.7 dp.
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
