/*
 * Creates one Baidu content view for the lock screen's news on the channel in channelId, starts
 * its data request, and returns it as the fragment's view. The user id sent with the request comes
 * from ScreenManager.getOuterId. Load errors are only logged, and clicks and impressions are
 * ignored. The content view is destroyed along with the fragment's view.
 */
package com.privevik.answer.ui.locker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.privevik.answer.utils.ScreenManager;

import base.common.app.log.Logger2;

/**
 * One news channel of the lock screen: the content view of channelId.
 */
public class LockerNewsCpuAdFragment extends Fragment {
    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * This is read in onCreateView, so a different channel must be set before the view is created;
     * 1022 is used when none is set.
     */
    public int channelId = 1022;
    public CpuAdView cpuAdView;

    public static LockerNewsCpuAdFragment newInstance() {
        return new LockerNewsCpuAdFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CPUWebAdRequestParam param = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(ScreenManager.getOuterId(requireContext()))
                .build();
        cpuAdView = new CpuAdView(requireContext(), APP_ID, channelId, param, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onAdImpression(String impression) {
            }

            @Override
            public void onContentImpression(String impression) {
            }

            @Override
            public void loadDataError(String message) {
                Logger2.log("cpuad:", "channel " + channelId + " load error: " + message);
            }
        });
        cpuAdView.requestData();
        return cpuAdView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the content view along with the fragment's view; onCreateView creates a fresh
        // one next time.
        cpuAdView.onDestroy();
    }
}
