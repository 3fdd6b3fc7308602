package com.privevik.answer.ui.fragment.dialog;

/**
 * The user's answer to the agreement dialog.
 */
public interface OnAgreementListener {
    void onAgree();

    void onDisagree();
}
