/*
 * Room database over the question and note tables, at version 1 with no schema export, reached
 * through a lazily built instance held in the companion object.
 */
package com.torrerix.education.db.exam

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData

/** The app's store of starred and wrong questions and notes (one instance; Room makes ExamDatabase_Impl). */
@Database(entities = [ExamTableData::class, ExamTableNoteData::class], version = 1, exportSchema = false)
abstract class ExamDatabase : RoomDatabase() {

    abstract fun dao(): ExamDao

    companion object {
        @Volatile
        private var instance: ExamDatabase? = null

        /**
         * Double-checked: the volatile read skips locking once the database is built, and the
         * second check stops two threads from each building one. Using applicationContext keeps
         * the instance from holding the caller's context.
         */
        fun getInstance(context: Context): ExamDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, ExamDatabase::class.java, "exam.db")
                    .build().also { instance = it }
            }
    }
}
