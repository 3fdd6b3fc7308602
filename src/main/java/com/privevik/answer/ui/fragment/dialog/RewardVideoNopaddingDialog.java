/*
 * Shows a non-cancelable dialog that loads a native ad into its frame layout and reveals the close
 * button 1.5 s after the views are built. The reveal runs as showCloseTask on the inherited
 * handler, and onDestroy removes it so it cannot run after the dialog is gone. Tapping close
 * dismisses the dialog and then notifies the listener.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytalia.uicommon.util.AnimUtil;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * 描述：无边距的广告弹窗，关闭按钮延迟出现
 */

public class RewardVideoNopaddingDialog extends IBaseDialogFragment {

    //点击叉叉关闭弹窗，叉叉延迟出现
    private OnCloseListener listener;
    /**
     * Kept as a field because showCloseTask reads it when it runs.
     */
    ImageView closeButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(showCloseTask);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        hideSystemUi();
    }

    public void setListener(OnCloseListener listener){
        this.listener = listener;
    }

    /**
     * Held in a field so the same instance can be both posted in initViews and removed in
     * onDestroy.
     */
    private Runnable showCloseTask = new Runnable() {
        @Override
        public void run() {
            closeButton.setVisibility(View.VISIBLE);
            AnimUtil.fadeIn(closeButton, 1000);
        }
    };

    @Override
    protected void initViews(View view) {

        closeButton = view.findViewById(2131296580);
        // Starts hidden so that only the delayed task can reveal it.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        handler.postDelayed(showCloseTask, 1500);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        // Fills frameLayout with the ad, using the reward ad item layout.
        loadNativeAd(getActivity(), "YOUR_NATIVE_AD_UNIT_ID", frameLayout, R.layout.layout_ad_type_reward);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rewardvideo_nopadding;
    }

    public interface OnCloseListener{
        public void onClick();
    }
}
