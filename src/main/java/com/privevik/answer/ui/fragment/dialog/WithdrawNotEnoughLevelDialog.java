package com.privevik.answer.ui.fragment.dialog;

import com.privevik.answer.R;

/**
 * Too few levels passed for the amount: how many it takes. Works like the balance notice.
 */
public class WithdrawNotEnoughLevelDialog extends WithdrawCoinsNotEnoughDialog {
    private final int type;
    private final String amount;
    private final int level;

    public WithdrawNotEnoughLevelDialog(int type, String amount, int level) {
        super(amount);
        this.type = type;
        this.amount = amount;
        this.level = level;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.withdraw_level_not_enough_title);
    }

    @Override
    protected String getContentText() {
        return getString(type == 1 ? R.string.withdraw_level_not_enough_today : R.string.withdraw_level_not_enough,
                level, amount);
    }
}
