package com.branevan.game.utils.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store (on SharedPreferences).
 */
class KVUtil private constructor(private val prefs: SharedPreferences) {

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        /** The store of this app (Android keeps one SharedPreferences per name, so this is cheap). */
        @JvmStatic
        fun getInstance(context: Context): KVUtil =
            KVUtil(context.applicationContext.getSharedPreferences("kv_store", Context.MODE_PRIVATE))
    }
}
