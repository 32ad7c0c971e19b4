/*
 * Holds five show settings that notify listeners on every assignment. Each setter captures the old
 * value, stores the new one, then fires a change event through one shared PropertyChangeSupport to
 * every listener added with registerObserver.
 */
package com.ju.lang.ad.data

import android.view.ViewGroup
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport
import unnamed.StringCipher

/**
 * An ad holder's show parameters. A holder registers itself as an observer and copies each change
 * into the view params of its loader.
 */
class TorreRixAdParamsData {
    private val support = PropertyChangeSupport(this)

    var bannerContainer: ViewGroup? = null
        set(value) {
            // Storing before firing means a listener that reads the property during the callback
            // already sees the new value.
            val old = field
            field = value
            support.firePropertyChange(StringCipher.encrypt(""), old, value)
        }

    var isUseCache: Boolean = false
        set(value) {
            // Assigning a Boolean its current value fires nothing, since equal old and new values
            // are suppressed.
            val old = field
            field = value
            support.firePropertyChange(StringCipher.encrypt(""), old, value)
        }

    var isForceCache: Boolean = false
        set(value) {
            val old = field
            field = value
            support.firePropertyChange(StringCipher.encrypt(""), old, value)
        }

    var isDisPlayMarquee: Boolean = false
        set(value) {
            val old = field
            field = value
            support.firePropertyChange(StringCipher.encrypt(""), old, value)
        }

    var videoTips: String? = null
        set(value) {
            // Setting "a" over "a" fires nothing, but null over null does fire, because only equal
            // non-null pairs are suppressed.
            val old = field
            field = value
            support.firePropertyChange(StringCipher.encrypt(""), old, value)
        }

    fun registerObserver(listener: PropertyChangeListener) {
        support.addPropertyChangeListener(listener)
    }

    fun removeObserver(listener: PropertyChangeListener) {
        support.removePropertyChangeListener(listener)
    }
}
