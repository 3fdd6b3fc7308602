package com.cytalia.uicommon.view;

import android.view.View;
import android.widget.Toast;

/**
 * A short message shown over the given view's screen.
 */
public class SnackbarUtil {
    public static void show(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
