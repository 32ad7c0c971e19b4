/*
 * Thin wrappers: encrypt forwards to StringCodec.encode and declares Exception; getMD5 delegates
 * to Convert.md5.
 */
package com.ju.lang.ad.utils

import com.talratra.guang.convert.Convert
import unnamed.StringCodec

object TorreRixConvert {

        @Throws(Exception::class)
        fun encrypt(content:String):String{
            return StringCodec.encode(content)
        }

        fun getMD5(shaText:String):String{
            return Convert.md5(shaText)
        }

}
