/*
 * Shows a non-cancelable list of seven-day envelope rewards, and tapping a reward in the adapter
 * loads a reward video for it. While loading, a LoadingRewardAdDialog is shown; it is closed when
 * the ad loads or fails, and its timeout turns off auto-show. A verified reward stores the time
 * and increments the day count in preferences. Closing the ad after that refreshes the list at 500
 * ms, then dismisses and passes the reward id to the listener at 1300 ms. Closing without a
 * verified reward only shows a toast.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.privevik.answer.R;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.ui.adapter.SevenDayRedbagRewardAdapter;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.ui.channel.MainAct;
import com.privevik.answer.utils.ScreenManager;
import com.privevik.answer.utils.ToastUtils;
import com.cytalia.uicommon.prefs.PrefUtil;
import com.quavevia.gromoread.listener.RewardAdListener;
import com.quavevia.gromoread.nativead.RewardAdManager;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * 功能描述：七天看激励视频拆红包界面
 */
public class SevenDayRedbagRewardDialog extends IBaseDialogFragment {

    private OnRewardClaimListener listener;
    public TwoWayView recyclerView;
    private SevenDayRedbagRewardAdapter adapter;

    /**
     * Safe to call before initViews; does nothing until the adapter exists.
     */
    public void refreshAdapter(){
        if(adapter != null) {
            adapter.refresh();


        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        hideSystemUi();
    }

    @Override
    protected void initViews(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.list);

        recyclerView.setHasFixedSize(true);

        adapter = new SevenDayRedbagRewardAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter.setListener(new SevenDayRedbagRewardAdapter.OnRewardClickListener() {
            @Override
            public void onRewardClick(String rewardId) {
                loadRewardAd(rewardId);
            }
        });
    }
    /**
     * Each load creates a new manager here, and the ad callbacks read this field rather than a
     * local copy.
     */
    RewardAdManager rewardAd ;

    /**
     * Reset at the start of every load and set only by a verified reward, so onRewardedAdClosed
     * can decide between claiming and the toast.
     */
    boolean rewarded;
    private void loadRewardAd(final String rewardId) {
        rewarded = false;
        rewardAd = new RewardAdManager();
        // On timeout of the loading dialog, the manager's auto-show is switched off.
        final LoadingRewardAdDialog dialog = new LoadingRewardAdDialog(2, new LoadingRewardAdDialog.TimeoutListener() {
            @Override
            public void onTimeout() {
                rewardAd.setAutoShow(false);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "loading_reward_dialog_fragment");
        rewardAd.load(getActivity(), "YOUR_REWARD_AD_UNIT_ID", new RewardAdListener() {
            @Override
            public void onRewardClick() {
                // Click and show events are reported to the server only when the loaded ad object
                // exists, with its network platform id, rit id and pre-eCPM.
                if(rewardAd != null && rewardAd.getRewardAd() != null) {
                    ServerApi.addAdEvent(getActivity(), "ad_click_action", "", "5", "YOUR_REWARD_AD_UNIT_ID", "",
                            ScreenManager.intToString(rewardAd.getRewardAd().getAdNetworkPlatformId()), rewardAd.getRewardAd().getAdNetworkRitId(), "1",rewardAd.getRewardAd().getPreEcpm());
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Only a verified reward counts: the last-open time is stored and the day count is
                // incremented, so a count of 3 becomes 4.
                if (rewardItem.rewardVerify()) {
					PrefUtil.put(getActivity(), "sp_openredbag_lastday",System.currentTimeMillis());
					int curDayCount = PrefUtil.get(getActivity(), "sp_openredbag_day_count",0);

					PrefUtil.put(getActivity(), "sp_openredbag_day_count",curDayCount+1);
					rewarded = true;
                }
            }

            @Override
            public void onRewardedAdShow() {
                if(rewardAd != null && rewardAd.getRewardAd() != null) {
                    ServerApi.addAdEvent(getActivity(), "ad_show_page", "", "5", "YOUR_REWARD_AD_UNIT_ID", "",
                            ScreenManager.intToString(rewardAd.getRewardAd().getAdNetworkPlatformId()), rewardAd.getRewardAd().getAdNetworkRitId(), "1",rewardAd.getRewardAd().getPreEcpm());
                }
                // Only hosts of type MainAct are told that the ad has been shown.
                if(getActivity() instanceof MainAct) {
                    ((MainAct)getActivity()).onRewardAdShown();
                }
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

            }

            @Override
            public void onRewardVideoAdLoad() {
                // Closing the loading dialog on both load and failure keeps it from remaining over
                // the video or the error toast.
                if(dialog!= null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if(dialog!= null) {
                    dialog.dismiss();
                }
                ToastUtils.makeToast(getActivity(), "拆红包失败，" +getString(R.string.toast_rewardad_fail_wrong), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardedAdClosed() {
                // The 500 ms refresh runs before the 1300 ms dismissal, so the updated list is
                // visible briefly. dismissAllowingStateLoss is used because the post may run after
                // the host's state has been saved.
                if(rewarded) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SevenDayRedbagRewardDialog.this.refreshAdapter();
                        }
                    }, 500);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissAllowingStateLoss();
                            if (listener != null) {
                                listener.onRewardClaim(rewardId);
                            }
                        }
                    }, 1300);
                }else{
                    Toast.makeText(getActivity(),"未观看完整视频，无法获得奖励",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setListener(OnRewardClaimListener l){
        this.listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_seven_day_redbag_reward;
    }

    public interface OnRewardClaimListener {
        void onRewardClaim(String rewardId);
    }
}
