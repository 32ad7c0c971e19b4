/*
 * Room row of the exam_question table for a kept question. answer and option are stored as JSON
 * arrays of strings, and getAnswers and getOptions turn them back into lists through readList.
 * Room builds rows with the nine-argument constructor; the eight-argument one leaves title null.
 */
package com.torrerix.education.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/** A stored question (starred or answered wrong); answer and option hold JSON lists of strings. */
@Entity(tableName = "exam_question")
public final class ExamTableData {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private ExamType type;
    private ExamAction action;
    private String question;
    private String answer;
    private String option;
    private String imageUrl;
    private long createdAt;
    private String title;

    public ExamTableData(long id, ExamType type, ExamAction action, String question, String answer,
            String option, String imageUrl, long createdAt, String title) {
        this.id = id;
        this.type = type;
        this.action = action;
        this.question = question;
        this.answer = answer;
        this.option = option;
        this.imageUrl = imageUrl;
        this.createdAt = createdAt;
        this.title = title;
    }

    @Ignore
    public ExamTableData(long id, ExamType type, ExamAction action, String question, String answer,
            String option, String imageUrl, long createdAt) {
        this(id, type, action, question, answer, option, imageUrl, createdAt, null);
    }

    public long getId() {
        return id;
    }

    public ExamType getType() {
        return type;
    }

    public ExamAction getAction() {
        return action;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOption() {
        return option;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAnswers() {
        return readList(answer);
    }

    /**
     * The image half of each pair is always null, e.g. option ["A","B"] gives [("A", null), ("B",
     * null)]; the question's picture stays in imageUrl.
     */
    public List<Pair<String, String>> getOptions() {
        List<Pair<String, String>> options = new ArrayList<>();
        for (String text : readList(option)) {
            options.add(new Pair<>(text, null));
        }
        return options;
    }

    /**
     * A null column gives a new empty list, while malformed JSON makes Gson throw
     * JsonSyntaxException; a new Gson is built on every call.
     */
    private static List<String> readList(String json) {
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
