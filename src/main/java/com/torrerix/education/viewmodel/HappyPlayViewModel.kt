/*
 * Keeps the score records as one JSON array under a single key-value store key. Each getList call
 * builds a fresh list from storage, so delByPosition reads, removes and writes back the whole
 * list.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import com.branevan.game.utils.util.KVUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.view.HappyPlayScoreView

/**
 * Keeps the game-score records (as JSON in the key-value store).
 */
class HappyPlayViewModel {

    fun getList(context: Context): MutableList<HappyPlayScoreView.countData> {
        // If nothing is stored, the result is a new empty list rather than null.
        val json = KVUtil.getInstance(context).getString(KEY, null) ?: return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<HappyPlayScoreView.countData>>() {}.type)
    }

    fun saveList(context: Context, list: List<HappyPlayScoreView.countData>) {
        KVUtil.getInstance(context).putString(KEY, Gson().toJson(list))
    }

    fun delByPosition(context: Context, position: Int) {
        val list = getList(context)
        // An index outside the list leaves the store untouched.
        if (position in list.indices) {
            list.removeAt(position)
            saveList(context, list)
        }
    }

    companion object {
        private const val KEY = "happy_play_records"
    }
}
