/*
 * Keeps at most one observer and passes each notified JSONObject to it, reached through a lazily
 * created shared instance. Registering replaces any earlier observer. Unregistering clears it
 * whatever argument is passed and drops the shared instance, so the next get() builds a new
 * subject.
 */
package com.branevan.game.business.observer.impl

import com.branevan.game.business.observer.Observer
import com.branevan.game.business.observer.Subject
import org.json.JSONObject

class SplashAdSubject : Subject {
    private var mObserver: Observer? = null

    override fun registerObserver(observer: Observer?) {
        mObserver = observer
    }

    override fun unregisterObserver(observer: Observer?) {
        mObserver = null
        instance = null
    }

    override fun notifyObservers(data: JSONObject) {
        mObserver?.update(data)
    }

    companion object {
        private var instance: SplashAdSubject? = null
            get() {
                if (field == null) {
                    field = SplashAdSubject()
                }
                return field
            }

        @Synchronized
        fun get(): SplashAdSubject {
            return instance!!
        }
    }
}
