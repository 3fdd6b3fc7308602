/*
 * Tells the user the balance falls short, using the title and text from getTitleText and
 * getContentText. The confirm and close taps go to a Callback, and the dialog does not dismiss
 * itself. It can't be cancelled, so the callback decides when it goes away.
 * WithdrawNotEnoughLevelDialog reuses the layout and the buttons by overriding the two text
 * methods.
 */
package com.privevik.answer.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import com.privevik.answer.R;
import com.privevik.answer.ui.base.IBaseDialogFragment;

/**
 * The balance is too small for the amount: go on playing to earn more.
 */
public class WithdrawCoinsNotEnoughDialog extends IBaseDialogFragment {
    private final String coins;
    private Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public WithdrawCoinsNotEnoughDialog(String coins) {
        this.coins = coins;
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

    /**
     * Subclasses override this and getContentText, and initViews reads both. A subclass's fields
     * must therefore be set in its constructor, before the view is built.
     */
    protected String getTitleText() {
        return getString(R.string.withdraw_coins_not_enough_title);
    }

    protected String getContentText() {
        return getString(R.string.withdraw_coins_not_enough, coins);
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(getTitleText());
        ((TextView) view.findViewById(R.id.tv_content)).setText(getContentText());
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
            }
        });
    }
}
