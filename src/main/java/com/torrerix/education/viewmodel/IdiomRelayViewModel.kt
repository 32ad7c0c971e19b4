/*
 * Supplies the idiom relay's data from two sources: the idiom strings, read from a JSON array
 * asset on every call, and the game records, stored as one JSON array in the key-value store.
 * Nothing is cached, so each call reads its source again.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import com.branevan.game.utils.util.KVUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.IdiomRelayRecordData
import org.json.JSONArray

/**
 * The relay's idiom list (assets/idiom/idioms.json) and its saved game records.
 */
class IdiomRelayViewModel {

    fun getIdiomList(context: Context): MutableList<String> {
        // Throws if the asset is missing or is not a JSON array. use closes the reader either way.
        val array = JSONArray(context.assets.open("idiom/idioms.json").bufferedReader().use { it.readText() })
        return MutableList(array.length()) { array.getString(it) }
    }

    fun getDataList(context: Context): MutableList<IdiomRelayRecordData> {
        // If no records are stored, the result is an empty list.
        val json = KVUtil.getInstance(context).getString(RECORDS_KEY, null) ?: return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<IdiomRelayRecordData>>() {}.type)
    }

    /**
     * The given list replaces all stored records.
     */
    fun saveDataList(context: Context, list: List<IdiomRelayRecordData>) {
        KVUtil.getInstance(context).putString(RECORDS_KEY, Gson().toJson(list))
    }

    companion object {
        private const val RECORDS_KEY = "idiom_relay_records"
    }
}
