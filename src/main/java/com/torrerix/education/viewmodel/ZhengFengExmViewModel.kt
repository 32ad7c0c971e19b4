/*
 * Keeps one JSON list of questions for each bank type, each under its own key in the key-value
 * store; saving replaces that bank's whole list.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import com.branevan.game.utils.util.KVUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ExamQuestion

/**
 * The "killed" (mastered) questions of each bank (0..2), kept in the key-value store.
 */
class ZhengFengExmViewModel {

    fun getKillList(context: Context, type: Int): List<ExamQuestion> {
        // The key is the prefix plus the type number, so type 2 reads exam_kill_2. A bank with
        // nothing stored gives an empty list.
        val json = KVUtil.getInstance(context).getString(KILL_KEY + type, null) ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<ExamQuestion>>() {}.type)
    }

    fun saveKillList(context: Context, type: Int, list: List<ExamQuestion>) {
        KVUtil.getInstance(context).putString(KILL_KEY + type, Gson().toJson(list))
    }

    companion object {
        private const val KILL_KEY = "exam_kill_"
    }
}
