/*
 * Stores one PersonData as JSON under a single key; saveData overwrites the previous résumé whole.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import com.branevan.game.utils.util.KVUtil
import com.google.gson.Gson
import com.torrerix.education.data.PersonData

/**
 * Keeps the résumé (as JSON in the key-value store).
 */
class JianLiViewModel {

    fun getData(context: Context): PersonData {
        // If nothing is saved yet, the result is a fresh PersonData, never null.
        val json = KVUtil.getInstance(context).getString(KEY, null) ?: return PersonData()
        return Gson().fromJson(json, PersonData::class.java)
    }

    fun saveData(context: Context, data: PersonData) {
        KVUtil.getInstance(context).putString(KEY, Gson().toJson(data))
    }

    companion object {
        private const val KEY = "jian_li_person"
    }
}
