/*
 * onSpecialMode, the parent's hook, draws a random reward, books it through ScreenManager,
 * refreshes the money shown and opens the result dialog. Both of the dialog's exits close it and
 * post nextQuestionTask on the inherited handler half a second later. onResultDialogShown reports
 * a result-page event tagged with the card type.
 */
package com.privevik.answer.ui.channel;

import com.privevik.answer.R;
import com.privevik.answer.api.ServerApi;
import com.privevik.answer.ui.ad.AdRateRandomizer;
import com.privevik.answer.ui.fragment.dialog.AnswerResultCorrectDialog;
import com.privevik.answer.ui.fragment.dialog.AnswerResultListener;
import com.privevik.answer.utils.MoneyFormatter;
import com.privevik.answer.utils.ScreenManager;

/**
 * The coupon quiz (card type -6): a right answer books a reward, shown in the result dialog,
 * then the next question comes.
 */
public class AnswerGetRedbagActivity extends ParentAnswerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_get_redbag;
    }

    @Override
    protected void onSpecialMode() {
        // randomAdRate gives yuan as text with three decimals, such as "0.357"; multiplied by 100
        // and truncated, that is 35 cents, so the reward runs from about 10 to 50 cents.
        int reward = (int) (Float.valueOf(AdRateRandomizer.randomAdRate()) * 100);
        // The same cents go through MoneyFormatter and back to a float for ScreenManager, while
        // the dialog gets the raw cents.
        ScreenManager.addReward(this, "答题领券奖励", Float.valueOf(MoneyFormatter.format(reward)));
        updateMoneyView();
        final AnswerResultCorrectDialog dialog = new AnswerResultCorrectDialog(1, reward);
        dialog.setListener(new AnswerResultListener() {
            @Override
            public void onNext() {
                dialog.dismiss();
                handler.postDelayed(nextQuestionTask, 500);
            }

            @Override
            public void onClose(int amount) {
                dialog.dismiss();
                handler.postDelayed(nextQuestionTask, 500);
            }
        });
        dialog.show(getSupportFragmentManager(), "answerDialog");
    }

    /** A result dialog with its ad is up. */
    public void onResultDialogShown() {
        ServerApi.addEvent(this, "answer_result_page", String.valueOf(cardType), "");
    }
}
