package com.privevik.answer.ui.fragment.dialog;

/**
 * The buttons of the level result dialog: next, and the close button with the reward amount.
 */
public interface AnswerResultListener {
    void onNext();

    void onClose(int amount);
}
