/*
 * Tests for the coupon quiz, AnswerGetRedbagActivity, which loads its questions from the server's
 * "/question-bank/list" and shows each result in an "answerDialog" fragment. A right answer raises
 * the static ConfigUtil.redTotal; a wrong answer leaves it unchanged and names the right option.
 * Two tests recreate the activity while the result dialog is up, to check the dialog comes back
 * with the same text. A third makes the question request fail and checks that the empty view
 * reloads when tapped.
 */
package com.privevik.answer.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privevik.answer.AppDriver;
import com.privevik.answer.R;
import com.privevik.answer.server.GameServer;
import com.privevik.answer.utils.ConfigUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-xhdpi")
public class CouponQuizTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        // Gives a player whose balance starts at 0, which is why a wrong answer can be asserted to
        // leave ConfigUtil.redTotal at 0.
        server = AppDriver.newPlayer(0);
    }

    /** The quiz as MainAct's "答题领券" button opens it. */
    private ActivityController<AnswerGetRedbagActivity> openQuiz() {
        // The card_type and card_type_name extras are the ones MainAct sends when it opens the
        // quiz.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerGetRedbagActivity.class)
                .putExtra("card_type", -6).putExtra("card_type_name", "答题领券");
        return Robolectric.buildActivity(AnswerGetRedbagActivity.class, intent).setup();
    }

    private static String title(AnswerGetRedbagActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.ft_q_title)).getText().toString();
    }

    private static boolean showsQuestion(AnswerGetRedbagActivity quiz, String start) {
        // Both conditions are checked: the title must start with the expected text, and the answer
        // block must be visible.
        return title(quiz).startsWith(start) && quiz.findViewById(R.id.ll_answer_content).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rightSingleAndMultipleChoiceAnswersBookARewardAndMoveOn() {
        ActivityController<AnswerGetRedbagActivity> controller = openQuiz();
        AnswerGetRedbagActivity quiz = controller.get();
        assertTrue(AppDriver.waitFor(() -> showsQuestion(quiz, "“画龙点睛”"), 5000));
        assertEquals("单选题", ((TextView) quiz.findViewById(R.id.iv_q_type)).getText().toString());
        // Option B is the right answer to the first question; the wrong-answer test below taps A
        // and is told the answer is another option.
        quiz.findViewById(R.id.ll_b).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(quiz, "answerDialog") != null, 3000));
        // Once an answer is given, the remaining options are disabled, so a second tap cannot
        // answer the same question again.
        assertFalse(quiz.findViewById(R.id.ll_c).isEnabled());
        assertTrue(ConfigUtil.redTotal > 0);
        // After a right answer the test lets 3000 ms pass before tapping go_view; after a wrong
        // answer it taps at once.
        AppDriver.idle(3000);
        AppDriver.tapInDialog(quiz, "answerDialog", R.id.go_view);

        assertTrue(AppDriver.waitFor(() -> showsQuestion(quiz, "下列哪些成语出自寓言"), 3000));
        assertEquals("多选题", ((TextView) quiz.findViewById(R.id.iv_q_type)).getText().toString());
        // The balance is captured here so the multiple-choice reward can be measured against it.
        float afterFirst = ConfigUtil.redTotal;
        quiz.findViewById(R.id.ll_a).performClick();
        AppDriver.idle(100);
        // A multiple-choice question is not settled by a single pick. After A alone the balance
        // stays within 0.01 of its earlier value; it only rises once C is picked too, matching the
        // "A C" answer shown in the next test.
        assertEquals(afterFirst, ConfigUtil.redTotal, 0.01f);
        quiz.findViewById(R.id.ll_c).performClick();
        assertTrue(AppDriver.waitFor(() -> ConfigUtil.redTotal > afterFirst, 3000));

        // The page is made anew while the result is up: the result comes back with its amount.
        String reward = ((TextView) AppDriver.dialog(quiz, "answerDialog").requireView().findViewById(R.id.hint_title)).getText().toString();
        // recreate() destroys the activity and builds a new one. The dialog must be looked up on
        // the new instance, which should carry the same reward text.
        AnswerGetRedbagActivity again = controller.recreate().get();
        assertEquals(reward, ((TextView) AppDriver.dialog(again, "answerDialog").requireView().findViewById(R.id.hint_title)).getText().toString());
        AppDriver.idle(3000);
        AppDriver.tapInDialog(again, "answerDialog", R.id.go_view);
        // Tapping go_view dismisses the restored dialog instead of leaving a copy behind.
        assertNull(AppDriver.dialog(again, "answerDialog"));
    }

    @Test
    public void aWrongAnswerNamesTheRightOneAndItsButtonShowsTheNextQuestion() {
        ActivityController<AnswerGetRedbagActivity> controller = openQuiz();
        AnswerGetRedbagActivity quiz = controller.get();
        assertTrue(AppDriver.waitFor(() -> showsQuestion(quiz, "“画龙点睛”"), 5000));
        quiz.findViewById(R.id.ll_a).performClick();
        AppDriver.idle(100);
        View dialog = AppDriver.dialog(quiz, "answerDialog").requireView();
        // The wrong-answer dialog puts the correct option's text after the fixed prefix.
        assertEquals("正确答案：张僧繇", ((TextView) dialog.findViewById(R.id.hint_title)).getText().toString());
        AppDriver.tapInDialog(quiz, "answerDialog", R.id.go_view);
        assertTrue(AppDriver.waitFor(() -> showsQuestion(quiz, "下列哪些成语出自寓言"), 3000));
        // The wrong answer booked nothing: the balance stays at the starting 0.
        assertEquals(0f, ConfigUtil.redTotal, 0.01f);

        // The page is made anew (a turn of the screen) while the dialog is up: it comes back with its text.
        quiz.findViewById(R.id.ll_b).performClick();
        AppDriver.idle(100);
        AnswerGetRedbagActivity again = controller.recreate().get();
        View restored = AppDriver.dialog(again, "answerDialog").requireView();
        // For multiple choice the right letters are listed with a trailing space after each, so A
        // and C read "A C ".
        assertEquals("正确答案：A C ", ((TextView) restored.findViewById(R.id.hint_title)).getText().toString());
        AppDriver.tapInDialog(again, "answerDialog", R.id.go_view);
        assertNull(AppDriver.dialog(again, "answerDialog"));
    }

    @Test
    public void withTheServerDownTheEmptyViewShowsAndATapLoadsAgain() {
        // The question request fails, so the first load has nothing to show.
        server.setFailingPath("/question-bank/list");
        AnswerGetRedbagActivity quiz;
        try {
            quiz = openQuiz().get();
            View empty = quiz.findViewById(R.id.common_no_data_view);
            assertTrue(AppDriver.waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000));
            // A server that answers with no questions leaves the empty view too.
            server.setFailingPath(null);
            server.setAnswer("/question-bank/list", "{\"status\":\"success\",\"total\":0}");
            empty.performClick();
            assertTrue(AppDriver.waitFor(() -> empty.getVisibility() == View.VISIBLE, 5000));
        } finally {
            // Both overrides are reset in finally, so the default question bank answers again,
            // even if an assertion above threw.
            server.setFailingPath(null);
            server.setAnswer("/question-bank/list", null);
        }
        // With the default answer restored, a tap on the empty view loads the first question.
        quiz.findViewById(R.id.common_no_data_view).performClick();
        assertTrue(AppDriver.waitFor(() -> showsQuestion(quiz, "“画龙点睛”"), 5000));
    }
}
