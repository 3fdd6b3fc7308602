package com.privevik.answer.ui.fragment.dialog;

/**
 * The agreement dialog's links.
 */
public interface OnPolicyClickListener {
    void onPrivacyClick();

    void onUserAgreementClick();
}
