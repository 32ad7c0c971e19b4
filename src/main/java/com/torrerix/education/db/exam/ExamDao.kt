/*
 * Room data-access interface for the question and note tables; the abstract methods get their
 * bodies from the implementing class, and toggleStar and putQuestions are written on top of them.
 */
package com.torrerix.education.db.exam

import androidx.room.Dao
import com.google.gson.Gson
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType

/** The stored questions (starred, wrong) and notes; unnamed.ExamDaoImpl answers it. */
@Dao
interface ExamDao {

    /** Stars a question, or takes its star away when it has one; true when it is starred now. */
    suspend fun toggleStar(
        type: ExamType, action: ExamAction, question: String,
        imageUrls: List<String>, optAndAnswers: List<Pair<String, String>>
    ): Boolean {
        // A non-null id from exists means the same type, action and question are already stored,
        // so they are passed to deleteQuestionBy and false is returned without inserting anything.
        if (exists(type, action, question) != null) {
            deleteQuestionBy(type, action, question)
            return false
        }
        val gson = Gson()
        // Pairs ("A. x","A") and ("B. y","") give ["A"] from the non-empty seconds and ["A. x","B.
        // y"] from all firsts, both as JSON. Only the first image URL is kept, and it is null when
        // the list is empty.
        putQuestion(
            ExamTableData(
                0, type, action, question,
                gson.toJson(optAndAnswers.map { it.second }.filter { it.isNotEmpty() }),
                gson.toJson(optAndAnswers.map { it.first }),
                imageUrls.firstOrNull(), System.currentTimeMillis()
            )
        )
        return true
    }

    suspend fun putQuestion(question: ExamTableData)

    suspend fun putQuestions(questions: List<ExamTableData>) {
        // One putQuestion call per item in list order; an empty list writes nothing.
        questions.forEach { putQuestion(it) }
    }

    suspend fun updateQuestion(question: ExamTableData)

    suspend fun putQuestion(noteQuestion: ExamTableNoteData)

    suspend fun putNoteQuestions(noteQuestions: List<ExamTableNoteData>)

    suspend fun deleteQuestionBy(type: ExamType, action: ExamAction, id: String): Int

    suspend fun exists(type: ExamType, action: ExamAction, question: String): Long?

    suspend fun getExamQuestions(type: ExamType): List<ExamTableData>

    suspend fun getExamQuestions(type: ExamType, action: ExamAction): List<ExamTableData>

    suspend fun getExamNoteQuestions(type: ExamType): List<ExamTableNoteData>

    suspend fun getExamNoteQuestions(type: ExamType, action: ExamAction): List<ExamTableNoteData>
}
