/*
 * Callback contract for one feed ad request: a load result, either the ad list or an error, then
 * show, click and video playback events.
 */
package com.quavevia.gromoread.callback;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.List;

/**
 * What FeedAdHelper reports of a feed ad.
 */
public interface FeedAdCallback {
    void onAdLoaded(List<GMNativeAd> ads);

    void onAdLoadedFail(AdError adError);

    void onAdShow();

    void onAdClick();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError adError);
}
