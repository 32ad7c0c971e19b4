package com.branevan.game.business.fragment

import org.json.JSONObject
import unnamed.StringCipher

/**
 * Fragment 回调给游戏页的接口，通过 IGameTabFragment.onSetCallback 传入
 */
interface IGameTabFragmentCallback {
    /**
     * Fragment 回调的事件给游戏页时需要一层事件转换的封装
     */
    fun builtEvent(event: String): JSONObject {
        return JSONObject().put(StringCipher.encrypt(""), event)
    }

    /**
     * @param tabName 对应 IGameTabFragment 返回的 tabName
     * @param data 回传的参数
     */
    fun handleEvent(tabName: String, data: JSONObject)
}
