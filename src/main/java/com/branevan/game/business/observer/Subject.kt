package com.branevan.game.business.observer

import org.json.JSONObject

/** Sends data to its registered Observer. */
interface Subject {
    fun registerObserver(observer: Observer?)
    fun unregisterObserver(observer: Observer?)
    fun notifyObservers(data: JSONObject)
}
