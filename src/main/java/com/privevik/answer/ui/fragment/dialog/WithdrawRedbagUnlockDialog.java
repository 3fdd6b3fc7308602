package com.privevik.answer.ui.fragment.dialog;

/**
 * The unlock step before a withdraw's reward video.
 */
public class WithdrawRedbagUnlockDialog {

    /** Told when the user unlocks the withdraw, or is given a reward of the given type. */
    public interface UnlockListener {
        void onUnlock();

        void onReward(int type);
    }
}
