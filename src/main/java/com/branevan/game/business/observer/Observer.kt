package com.branevan.game.business.observer

import org.json.JSONObject

/** Receives what a Subject sends. */
interface Observer {
    fun update(data: JSONObject)
}
