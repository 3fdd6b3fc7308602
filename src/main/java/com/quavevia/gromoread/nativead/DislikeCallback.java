/*
 * Handles the outcome of a dislike dialog opened by DislikeClickListener: picking a reason empties
 * that listener's layout, and show, cancel and refuse do nothing.
 */
package com.quavevia.gromoread.nativead;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

class DislikeCallback implements GMDislikeCallback {
    final DislikeClickListener clickListener;

    DislikeCallback(DislikeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value) {
        clickListener.layout.removeAllViews();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {

    }
}
