package com.privevik.answer.entity;

import androidx.annotation.Keep;

import com.privevik.answer.net.base.BaseResult;

import java.util.List;

/**
 * A page of quiz questions from /question-bank/list: the total count and the page's questions.
 * The answer is the right option's number ("2"), or several numbers for a multiple choice
 * ("1,3").
 */
@Keep
public class QuestionBank extends BaseResult {
    private int total;
    private List<QuestionData> data;

    public int getTotal() {
        return total;
    }

    public List<QuestionData> getData() {
        return data;
    }

    @Keep
    public static class QuestionData {
        private String id;
        private String title;
        private String answer;
        private String answer_a;
        private String answer_b;
        private String answer_c;
        private String answer_d;
        private String answer_e;
        private String answer_f;

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer_a() {
            return answer_a;
        }

        public String getAnswer_b() {
            return answer_b;
        }

        public String getAnswer_c() {
            return answer_c;
        }

        public String getAnswer_d() {
            return answer_d;
        }

        public String getAnswer_e() {
            return answer_e;
        }

        public String getAnswer_f() {
            return answer_f;
        }
    }
}
