/*
 * A non-cancelable dialog that prompts the user to watch a video in order to withdraw. Tapping the
 * ad container reports an unlock to the listener, and the close button dismisses the dialog.
 * initViews receives the inflated layout, sets the prompt text and passes the countdown text and
 * close button to the base class's startCountDown.
 */
package com.privevik.answer.ui.channel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.ui.fragment.dialog.WithdrawRedbagUnlockDialog;

public class WithdrawCoinsUnlockDialog extends IBaseDialogFragment {

  private WithdrawRedbagUnlockDialog.UnlockListener unlockListener;


  public WithdrawCoinsUnlockDialog(String money, int curUnlockAt){
  }

  @Override
  public void onStart() {
    super.onStart();
    // Applied each time the dialog starts, so back presses and outside taps never close it; the
    // base class's initWindow runs afterward.
    setCancelable(false);
    initWindow();
  }

  public void setUnlockListener(WithdrawRedbagUnlockDialog.UnlockListener listener){
    unlockListener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_withdraw_coins_unlock;
  }

  @Override
  protected void initViews(final View view) {
    ImageView iv_close = view.findViewById(R.id.iv_close);
    final TextView tv_countdown = view.findViewById(R.id.tv_countdown);
    TextView tv_withdrawunit = view.findViewById(R.id.tv_withdrawunit);
    FrameLayout fl_containerads = view.findViewById(R.id.fl_containerads);
    // 点击容器区域触发解锁
    fl_containerads.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With no listener set, the tap does nothing.
        if(unlockListener != null) unlockListener.onUnlock();
      }
    });

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    tv_withdrawunit.setText("观看视频即可提现");
    startCountDown(tv_countdown, iv_close);
  }
}
