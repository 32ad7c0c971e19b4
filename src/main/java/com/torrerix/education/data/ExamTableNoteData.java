/*
 * Room row of the exam_note table, holding a noted question with the same nine columns as
 * exam_question. All fields are set once through a constructor and read through getters, with no
 * setters. Unlike ExamTableData it has no list helpers, so getAnswer and getOption return the
 * stored JSON strings unparsed.
 */
package com.torrerix.education.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A stored note on a question, with the same columns as ExamTableData. */
@Entity(tableName = "exam_note")
public final class ExamTableNoteData {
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

    public ExamTableNoteData(long id, ExamType type, ExamAction action, String question, String answer,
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
    public ExamTableNoteData(long id, ExamType type, ExamAction action, String question, String answer,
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
}
