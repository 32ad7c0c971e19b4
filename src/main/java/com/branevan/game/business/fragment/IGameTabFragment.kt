package com.branevan.game.business.fragment

import org.json.JSONObject
import unnamed.StringCipher

/**
 * 可放入游戏 Tab 的 Fragment 需要实现的接口
 */
interface IGameTabFragment {

    /**
     * 设置回调，由 IGameTabFragment 的实现者持有，
     * 有需要回调游戏页的事件时，调用回调即可
     */
    fun onSetCallback(callback: IGameTabFragmentCallback)

    /**
     * 游戏页传入的内容将在该方法中回调
     */
    fun onSendData(data: JSONObject)

    /**
     * 重新加载游戏页
     */
    fun reload()

    /**
     * GameTab 的名字
     */
    val tabName: String

    val tabSelectIcon: Int

    val tabUnSelectIcon: Int

    /**
     * 从传入的数据中取出事件名
     */
    fun analysisDataEvent(data: JSONObject): String {
        return data.optString(StringCipher.encrypt(""), "")
    }
}
