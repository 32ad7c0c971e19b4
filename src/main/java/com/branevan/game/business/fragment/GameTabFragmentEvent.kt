/*
 * Holds event-name constants for the game tab, each computed once through StringCipher when the
 * object first loads.
 */
package com.branevan.game.business.fragment

import unnamed.StringCipher

object GameTabFragmentEvent {
    /**
     * 初始化完成
     */
    @JvmField
    val INIT = StringCipher.encrypt("")

    /**
     * 游戏启动完成
     */
    @JvmField
    val LAUNCH_COMPLETE = StringCipher.encrypt("")

    /**
     * 页面加载完成
     */
    @JvmField
    val PAGE_LOADED = StringCipher.encrypt("")

    /**
     * 绑定微信
     */
    @JvmField
    val BIND_WE_CHAT = StringCipher.encrypt("")
}
