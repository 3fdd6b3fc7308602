/*
 * Shows a non-cancelable notice naming the withdraw amount as formatted by MoneyFormatter. It has
 * no buttons, so the code that shows it must dismiss it.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;
import com.privevik.answer.utils.MoneyFormatter;

/**
 * Shown while a withdraw of the amount (in cents) is submitted.
 */
public class WithdrawLoadingDialog extends IBaseDialogFragment {
    /**
     * The amount is in cents and is passed unformatted to MoneyFormatter.
     */
    private final int amount;

    public WithdrawLoadingDialog(int amount) {
        this.amount = amount;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_loading;
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.withdraw_loading, MoneyFormatter.format(amount)));
    }
}
