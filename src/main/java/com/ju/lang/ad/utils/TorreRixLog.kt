/*
 * Writes messages to Logcat at error level, under a tag produced by StringDecoder.encrypt.
 */
package com.ju.lang.ad.utils

import android.util.Log
import unnamed.StringDecoder

object TorreRixLog {

        private val TAG = StringDecoder.encrypt("")
        fun log(msg:String){
            Log.e(TAG,msg)
        }

        fun logInfo(subTag:String,content:String){
            Log.e(StringDecoder.encrypt("") + subTag,content)
        }
}
