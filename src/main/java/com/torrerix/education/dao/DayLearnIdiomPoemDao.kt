package com.torrerix.education.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.torrerix.education.data.DayLearnIdiomPoemEntity

/** One row a day of learning (time, poems, idioms); unnamed.DayLearnIdiomPoemDaoImpl answers it. */
@Dao
interface DayLearnIdiomPoemDao {

    suspend fun insertNewData(entity: DayLearnIdiomPoemEntity)

    suspend fun updateDateOfPoemAndIdiom(idiomUid: Long, poemUid: Long, date: Long)

    suspend fun updateDateOfLearnTime(date: Long, learnTime: Long)

    suspend fun getDataOfDate(date: Long): DayLearnIdiomPoemEntity?

    fun getSevenDayData(date: Long): LiveData<List<DayLearnIdiomPoemEntity>>
}
