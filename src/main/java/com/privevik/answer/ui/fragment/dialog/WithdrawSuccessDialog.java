/*
 * Shows the withdrawn amount, already formatted by the caller, in the shared notice layout. One
 * listener serves both the confirm and the close button. Unlike the other withdraw notices, it
 * leaves cancelability unchanged.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * The withdraw went through: the amount, and a button that closes it.
 */
public class WithdrawSuccessDialog extends IBaseDialogFragment {
    private final String amount;
    private ClickCallback clickCallback;

    public interface ClickCallback {
        void onClick();
    }

    public WithdrawSuccessDialog(String amount) {
        this.amount = amount;
    }

    public void setClickListener(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_notice;
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.withdraw_success_title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.withdraw_success, amount));
        // Both buttons dismiss first and then notify clickCallback, so the caller sees the dialog
        // already gone. clickCallback must be set before either tap.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickCallback.onClick();
            }
        };
        view.findViewById(R.id.tv_confirm).setOnClickListener(close);
        view.findViewById(R.id.iv_close).setOnClickListener(close);
    }
}
