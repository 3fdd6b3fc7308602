/* Stand-in for the GroMore mediation SDK (not served by any registry): a plain ad that loads at once. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.GMAdBase;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

import java.util.List;

/**
 * A template ad: render() makes a plain view, reports its size as match-parent by wrap-content,
 * then reports the ad shown.
 */
public class GMNativeAd extends GMAdBase {
    private final Activity activity;
    private GMNativeAdListener listener;
    private View expressView;
    private boolean shown;

    GMNativeAd(Activity activity, String codeId) {
        super(codeId);
        this.activity = activity;
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean isHasShown() {
        return shown;
    }

    public int getAdImageMode() {
        return 3;
    }

    public boolean hasDislike() {
        return true;
    }

    /**
     * This stub drops the callback, unlike GroMore, which keeps it and calls it when the user
     * picks a dislike reason.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return new GMAdDislike();
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    /**
     * Here rendering happens at once and never calls onRenderFail, unlike GroMore, whose rendering
     * is asynchronous and can fail.
     */
    public void render() {
        TextView view = new TextView(activity);
        view.setText(getTitle());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF607D8B);
        view.setMinHeight(200);
        expressView = view;
        if (listener instanceof GMNativeExpressAdListener) {
            ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
        }
        shown = true;
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public View getExpressView() {
        return expressView;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, TTViewBinder binder) {
        for (View view : clickViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
    }

    public String getTitle() {
        return "广告";
    }

    public String getDescription() {
        return "广告内容";
    }

    public String getSource() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public int getInteractionType() {
        return 3;
    }

    public String getActionText() {
        return "";
    }
}
