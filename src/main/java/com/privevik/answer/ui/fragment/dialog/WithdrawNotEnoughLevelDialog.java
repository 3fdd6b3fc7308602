package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * Too few levels passed for the amount: how many it takes.
 */
public class WithdrawNotEnoughLevelDialog extends IBaseDialogFragment {
    private final int type;
    private final String amount;
    private final int level;
    private Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public WithdrawNotEnoughLevelDialog(int type, String amount, int level) {
        this.type = type;
        this.amount = amount;
        this.level = level;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        initWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdraw_notice;
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.withdraw_level_not_enough_title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(
                type == 1 ? R.string.withdraw_level_not_enough_today : R.string.withdraw_level_not_enough, level, amount));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> callback.onConfirm());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> callback.onCancel());
    }
}
