/*
 * Shows a non-cancelable dialog that tells the user how many whole minutes have passed since the
 * timestamp stored under "sp_gohome_cur_timestamp". Each of its three buttons is forwarded to the
 * matching OfflineListener callback. None of the buttons dismisses the dialog itself, so closing
 * it is left to the listener.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytalia.uicommon.prefs.PrefUtil;
import com.cytalia.uicommon.view.FontsTextView;
import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * 描述：离线收益弹窗
 */
public class OfflineMoneyDialog extends IBaseDialogFragment {

    private OfflineListener listener;

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        hideSystemUi();
    }

    public void setListener(OfflineListener l){
        this.listener = l;
    }

    @Override
    protected void initViews(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        FontsTextView minute = view.findViewById(R.id.minute_tv);
        LinearLayout stay = view.findViewById(R.id.stay_layout);
        LinearLayout back = view.findViewById(R.id.back_layout);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStay();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeave();
                }
            }
        });

        // The interval is truncated by integer division; for example, 150000 ms after the stored
        // time gives 150000 / 1000 / 60 = 2 minutes.
        long lastTime = PrefUtil.get(getActivity(),"sp_gohome_cur_timestamp",0L);
        long cur = System.currentTimeMillis();
        long minuteInterval = (cur-lastTime)/1000/60;
        minute.setText("您离开了"+minuteInterval+"分钟");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_offline_money;
    }

    /**
     * The stay layout maps to onStay, the back layout to onLeave and the close icon to onClose.
     */
    public interface OfflineListener  {
        void onStay();
        void onLeave();
        void onClose();
    }
}
