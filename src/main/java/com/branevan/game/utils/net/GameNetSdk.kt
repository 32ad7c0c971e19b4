/*
 * Holds two app-wide flags that only init can set, copied from a ParamsBuilder whose chainable
 * setters return the builder itself. Before init, both flags read false.
 */
package com.branevan.game.utils.net

/**
 * The app's network settings, set once at start (ComponentApi.initNet).
 */
object GameNetSdk {

    var enableLog: Boolean = false
        private set
    var needRetry: Boolean = false
        private set

    fun init(builder: ParamsBuilder) {
        enableLog = builder.enableLog
        needRetry = builder.needRetry
    }

    class ParamsBuilder {
        var enableLog: Boolean = false
        var needRetry: Boolean = false

        fun enableLog(enableLog: Boolean) = this.apply { this.enableLog = enableLog }

        fun needRetry(needRetry: Boolean) = this.apply { this.needRetry = needRetry }
    }
}
