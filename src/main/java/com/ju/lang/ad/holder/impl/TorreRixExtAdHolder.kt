/*
 * Adapts AdWrapper to the holder interface. Each constructor builds one AdWrapper for the given
 * position, adding converted params and a listener when supplied. The other methods forward to
 * that wrapper. Params passed in go through convertParam, so their later changes reach the
 * wrapper's getConfig result.
 */
package com.ju.lang.ad.holder.impl

import android.app.Activity
import android.content.Context
import com.ju.lang.ad.callback.TorreRixAdListener
import com.ju.lang.ad.data.TorreRixAdParamsData
import unnamed.AdConfig4
import unnamed.AdInfo2
import unnamed.AdWrapper
import unnamed.ViewParams

class TorreRixExtAdHolder:TorreRixBaseAdHolder {

    /**
     * Every constructor assigns this, so it is set before any method can run.
     */
    private lateinit var mHolder: AdWrapper
    constructor(context: Context, position: String):super(){
        mHolder = AdWrapper(context,AdConfig4(position))
    }
    constructor(context: Context, position: String,params: TorreRixAdParamsData?):super(){
        mHolder = AdWrapper(context,AdConfig4(position),convertParam(params))
    }
    constructor(context: Context, position: String,params: TorreRixAdParamsData?,listener: TorreRixAdListener):super(){
        mHolder = AdWrapper(context,AdConfig4(position),convertParam(params),listener)
    }

    override fun destroy() {
        // super runs first, so the params observer is detached before the wrapper's cache is
        // cleared.
        super.destroy()
        mHolder.clearCache()
    }

    override fun isReady(): Boolean {
        return mHolder.isAvailable()
    }

    override fun load() {
        mHolder.requestAd()
    }

    override fun provideInfo(): AdInfo2? {
        return mHolder.getAdSource()
    }

    override fun provideParam(): ViewParams? {
        return mHolder.getConfig()
    }

    override fun setAdListener(adListener: TorreRixAdListener) {
        mHolder.setListener(adListener)
    }

    override fun show(activity: Activity) {
        // The show is skipped without notice when the activity is finishing, destroyed or has no
        // available ad.
        if(!activity.isFinishing && !activity.isDestroyed && isReady()){
            mHolder.show(activity)
        }
    }

    override fun trackMGet() {
        mHolder.play()
    }
}
