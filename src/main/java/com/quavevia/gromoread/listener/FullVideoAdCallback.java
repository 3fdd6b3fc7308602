/*
 * Callback contract for a full-screen video ad: load, caching or load failure, then show or show
 * failure, click, close, and how playback ended.
 */
package com.quavevia.gromoread.listener;

import com.bytedance.msdk.api.AdError;

/**
 * What FullVideoAdHelper reports of a full-screen video ad.
 */
public interface FullVideoAdCallback {
    void onFullVideoAdLoad();

    void onFullVideoCached();

    void onFullVideoLoadFail(AdError adError);

    void onFullVideoAdShow();

    void onFullVideoAdShowFail(AdError adError);

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();
}
