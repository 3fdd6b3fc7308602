/*
 * Subclasses call hideSystemUi, startCountDown and loadNativeAd from their own setup. The class
 * itself only hooks the back key in onStart and frees the feed ad in onDestroy. Back on a
 * cancelable dialog goes to onDismissRequested, which subclasses may override. The countdown posts
 * its steps on the inherited handler, and the ad helper is kept in a field so that onDestroy can
 * destroy it.
 */
package com.privevik.answer.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.uicommon.base.BaseDialogFragment;
import com.quavevia.gromoread.nativead.FeedAdHelper;

/**
 * The game's dialogs: full screen without system bars, a close button behind a countdown, and a
 * feed ad in a container.
 */
public abstract class IBaseDialogFragment extends BaseDialogFragment {
    private static final int CLOSE_COUNTDOWN_SECONDS = 3;
    private FeedAdHelper feedAdHelper;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Key down and key up both return true, so the dialog's own cancel handling
                    // never sees back. The request runs only on ACTION_UP, so one press calls it
                    // once. On a dialog that is not cancelable, back passes through.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable()) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            onDismissRequested();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Back on a cancelable dialog; it closes the dialog unless a dialog does otherwise. */
    protected void onDismissRequested() {
        dismiss();
    }

    protected void hideSystemUi() {
        // The base class's initWindow runs first, and the flags are then applied to the dialog's
        // own window. Without a dialog or window, only initWindow has any effect.
        initWindow();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** Counts down in the label, then swaps it for the close button. */
    protected void startCountDown(final TextView countdownView, final ImageView closeView) {
        closeView.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        // Posts four tasks at 0, 1, 2 and 3 seconds: the label shows 3, then 2, then 1, and at 3 s
        // it hides and the close button appears.
        for (int i = 0; i <= CLOSE_COUNTDOWN_SECONDS; i++) {
            final int left = CLOSE_COUNTDOWN_SECONDS - i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (left > 0) {
                        countdownView.setText(String.valueOf(left));
                    } else {
                        countdownView.setVisibility(View.GONE);
                        closeView.setVisibility(View.VISIBLE);
                    }
                }
            }, i * 1000L);
        }
    }

    protected void loadNativeAd(Activity activity, String codeId, FrameLayout container, int layoutId) {
        // Each call makes a new helper and keeps only that one for onDestroy.
        feedAdHelper = new FeedAdHelper();
        feedAdHelper.requestAd(activity, codeId, container, layoutId, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when loadNativeAd was never called.
        if (feedAdHelper != null) {
            feedAdHelper.destroy();
        }
    }
}
