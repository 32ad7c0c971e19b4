/*
 * Holds a question bank's title and its questions; the fields are private with getters only and no
 * setters or constructors, so code here cannot change them and they are null on a new instance.
 */
package com.torrerix.education.data;

import java.util.List;

/** A question bank as the bank source gives it: a title and its questions. */
public class TiKuData {
    private String title;
    private List<Question> questionList;

    public String getTitle() {
        return title;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    /**
     * Each question has a single answer string against a list of option strings, plus an
     * explanation that is null when absent.
     */
    public static class Question {
        private String question;
        private String answer;
        private List<String> options;
        private String explanation;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getExplanation() {
            return explanation;
        }
    }
}
