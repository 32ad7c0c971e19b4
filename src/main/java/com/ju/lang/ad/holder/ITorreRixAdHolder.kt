package com.ju.lang.ad.holder

import android.app.Activity
import com.ju.lang.ad.callback.TorreRixAdListener
import com.ju.lang.ad.data.TorreRixAdInfo
import com.ju.lang.ad.data.TorreRixAdParamsData

/**
 * An ad holder of one position: loads its ad, shows it, tells of it, and is destroyed when done.
 */
interface ITorreRixAdHolder {
    fun load()
    fun isReady(): Boolean
    fun show(activity: Activity)
    fun setAdListener(adListener: TorreRixAdListener)
    fun getAdInfo(): TorreRixAdInfo
    fun getParams(): TorreRixAdParamsData?
    fun trackMGet()
    fun destroy()
}
