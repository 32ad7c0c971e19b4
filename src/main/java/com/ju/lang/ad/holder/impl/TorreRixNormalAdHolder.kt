/*
 * Adapts AdLoadController to the holder interface in the same way. Each constructor creates one
 * controller for the position, optionally with converted params and a listener. The other methods
 * forward to that controller. provideParam hands the base class the ViewParams returned by
 * getListener, so param changes are copied onto that object.
 */
package com.ju.lang.ad.holder.impl

import android.app.Activity
import android.content.Context
import com.ju.lang.ad.callback.TorreRixAdListener
import com.ju.lang.ad.data.TorreRixAdParamsData
import unnamed.AdConfig4
import unnamed.AdInfo2
import unnamed.AdLoadController
import unnamed.ViewParams

class TorreRixNormalAdHolder:TorreRixBaseAdHolder {

    /**
     * Every constructor assigns this, so it is initialized before any override runs.
     */
    private lateinit var mHolder: AdLoadController
    constructor(context: Context, position: String):super(){
        mHolder = AdLoadController(context,AdConfig4(position))
    }
    constructor(context: Context, position: String,params: TorreRixAdParamsData?):super(){
        mHolder = AdLoadController(context,AdConfig4(position),convertParam(params))
    }
    constructor(context: Context, position: String,params: TorreRixAdParamsData?,listener: TorreRixAdListener):super(){
        mHolder = AdLoadController(context,AdConfig4(position),convertParam(params),listener)
    }

    override fun destroy() {
        super.destroy()
        // Called after super.destroy, so the params observer is already removed when the
        // controller is torn down.
        mHolder.postDestroy()
    }

    override fun isReady(): Boolean {
        return mHolder.isAdReady()
    }

    override fun load() {
        mHolder.reloadAd2()
    }

    override fun provideInfo(): AdInfo2? {
        return mHolder.getLoaderInfo()
    }

    override fun provideParam(): ViewParams? {
        return mHolder.getListener()
    }

    override fun setAdListener(adListener: TorreRixAdListener) {
        mHolder.setAdCallback(adListener)
    }

    override fun show(activity: Activity) {
        // A finishing or destroyed activity, or an ad that is not ready, makes this call do
        // nothing.
        if(!activity.isFinishing && !activity.isDestroyed && isReady()){
            mHolder.loadAdDefault(activity)
        }
    }

    override fun trackMGet() {
        // The name does not describe this: it only asks the controller to reload its current
        // loader.
        mHolder.reloadCurrentLoader()
    }
}
