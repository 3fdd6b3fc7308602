package com.privevik.answer.ui.fragment.dialog;

/**
 * The button of the wrong-answer dialog.
 */
public interface ErrorActionListener {
    void onErrorAction(int action);
}
