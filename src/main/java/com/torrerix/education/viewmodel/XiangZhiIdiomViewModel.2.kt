package com.torrerix.education.viewmodel

import android.content.Context

import com.torrerix.education.data.XiangZhiIdiomData
import com.torrerix.education.data.XiangZhiIdiomTipData
import com.branevan.game.utils.util.KVUtil

import unnamed.StringCipher

class XiangZhiIdiomViewModel {

    val idiomTipDataList: MutableList<XiangZhiIdiomTipData> = mutableListOf(
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt("")),
        XiangZhiIdiomTipData(StringCipher.encrypt(""), StringCipher.encrypt(""))
    )

    val imgUrlList: MutableList<String> = mutableListOf(
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt(""),
        StringCipher.encrypt("")
    )

    fun getIdiomDataByLevel(level: Int): MutableList<XiangZhiIdiomData> {
        return idiomDataList.filter { idiomData ->
            idiomData.level == level
        }.toMutableList()
    }

    fun getLevel(context: Context): Int {
        return KVUtil.getInstance(context).getInt(StringCipher.encrypt(""), 0)
    }

    fun saveLevel(context: Context, level: Int) {
        KVUtil.getInstance(context).putInt(StringCipher.encrypt(""), level)
    }

}
