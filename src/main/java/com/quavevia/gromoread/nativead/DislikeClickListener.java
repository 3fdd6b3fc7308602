/*
 * Click handler for an ad's dislike icon: it opens the given dislike dialog and attaches a
 * DislikeCallback that reads this listener's layout, so choosing a reason clears that layout.
 */
package com.quavevia.gromoread.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMAdDislike;

class DislikeClickListener implements View.OnClickListener {
    final GMAdDislike dislikeDialog;
    final FrameLayout layout;

    DislikeClickListener(GMAdDislike dislikeDialog, FrameLayout layout) {
        this.dislikeDialog = dislikeDialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        dislikeDialog.showDislikeDialog();
        dislikeDialog.setDislikeCallback(new DislikeCallback(this));
    }
}
