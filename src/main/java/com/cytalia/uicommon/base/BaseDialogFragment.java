/*
 * Inflates the subclass layout without attaching it to the container and hands it to initViews
 * before returning it. The dim level is kept in a field and applied to the window on each onStart,
 * so a value set after the dialog has started only shows from the next start. A main-thread
 * handler is shared with subclasses, and any posts still pending on it are dropped when the
 * fragment is destroyed.
 */
package com.cytalia.uicommon.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog built from getLayoutId's layout, whose views initViews sets up; initWindow makes its
 * window transparent and full width.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Subclasses post delayed work here, and onDestroy clears it so nothing runs after the dialog
     * is gone.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private float dimAmount = 0.6f;

    public abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    protected void initWindow() {
        // Returns quietly while the dialog or its window does not exist yet.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show; the width fills the screen
        // and the height follows the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** How dark the screen behind the dialog gets, from 0 to 1. */
    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(dimAmount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
