/*
 * Shows the swipe guide over the video feed with the system bars hidden from onStart, and closes
 * on a tap.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * Shows how to swipe through the video feed; a tap closes it.
 */
public class SwipeVideoGuideDialog extends IBaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        hideSystemUi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_swipe_video_guide;
    }

    @Override
    protected void initViews(View view) {
        // The listener sits on the root view, so a tap anywhere closes the guide.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
