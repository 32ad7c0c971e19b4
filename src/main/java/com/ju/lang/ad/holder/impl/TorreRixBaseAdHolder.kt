/*
 * Links a TorreRixAdParamsData object to the ViewParams of an ad object that each subclass owns,
 * and keeps the two in step. convertParam copies the params into a new ViewParams and registers
 * the holder as an observer. Later property changes then arrive at propertyChange, which copies
 * the one named field into whatever provideParam returns. destroy removes that registration.
 * getAdInfo refreshes one cached TorreRixAdInfo from provideInfo on each call.
 */
package com.ju.lang.ad.holder.impl

import androidx.annotation.CallSuper
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.ad.data.TorreRixAdInfo
import com.ju.lang.ad.data.TorreRixAdParamsData
import com.ju.lang.ad.holder.ITorreRixAdHolder
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import unnamed.AdInfo2
import unnamed.StringCipher
import unnamed.ViewParams

abstract class TorreRixBaseAdHolder:ITorreRixAdHolder,PropertyChangeListener {

    /**
     * Set only by convertParam. If a subclass never calls convertParam, it stays null, so
     * getParams returns null and propertyChange does nothing.
     */
    private var mTorreRixParams:TorreRixAdParamsData? = null
    /**
     * One instance serves the holder's whole life, and getAdInfo changes it in place. A caller
     * keeping an earlier result therefore sees later updates.
     */
    private val mAdInfo:TorreRixAdInfo = TorreRixAdInfo()


    /**
     * Looks up a TorreRixAdType constant by name. A name with no matching constant gives ERROR
     * instead of an exception escaping.
     */
    private fun getAdType(name:String):TorreRixAdType{
        return try {
            TorreRixAdType.valueOf(name)
        }catch (e:Exception){
            TorreRixAdType.ERROR
        }
    }

    fun convertParam(params: TorreRixAdParamsData?):ViewParams{
        mTorreRixParams = params
        return ViewParams().apply {
            // With null params, the ViewParams keeps its default values and no observer is
            // registered.
            mTorreRixParams?.let { paramsAll->
                container = paramsAll.bannerContainer
                setEnabled( paramsAll.isUseCache)
                isVisible = paramsAll.isForceCache
                isSelected = paramsAll.isDisPlayMarquee
                label = paramsAll.videoTips
            }
            // Registration comes after the copy, so the ViewParams starts from the current values
            // and only later changes flow through propertyChange.
            mTorreRixParams?.registerObserver(this@TorreRixBaseAdHolder)
        }
    }

    /**
     * Subclasses must call super, or the observer added in convertParam stays registered on the
     * params object.
     */
    @CallSuper
    override fun destroy() {
        mTorreRixParams?.removeObserver(this)
    }

    override fun getAdInfo(): TorreRixAdInfo {
        // A null from provideInfo leaves the earlier values in place. Before any info exists, the
        // result is a default TorreRixAdInfo.
        provideInfo()?.let {
            mAdInfo.ecpm = it.ecpm
            mAdInfo.adSource = it.adSource
            mAdInfo.adSourceType = getAdType(it.adSourceType.name)
            mAdInfo.sameResource = it.isSameResource
            mAdInfo.rewardVerify = it.isRewardVerify
            mAdInfo.codeId = it.codeId
        }
        return mAdInfo
    }

    abstract fun provideInfo(): AdInfo2?
    abstract fun provideParam(): ViewParams?
    override fun getParams(): TorreRixAdParamsData? {
        return mTorreRixParams
    }

    // Copies the changed ad param into the holder's view params
    override fun propertyChange(evt: PropertyChangeEvent?) {
        val conf:ViewParams? = provideParam()
        val params:TorreRixAdParamsData? = mTorreRixParams
        // Nothing is copied while provideParam has no ViewParams or no params were stored.
        if(conf != null && params != null){
            // Each branch copies exactly one field. A null or unmatched property name changes
            // nothing.
            when(evt?.propertyName){
                StringCipher.encrypt("")->{
                    conf.container = params.bannerContainer
                }
                StringCipher.encrypt("")->{
                    conf.isEnabled = params.isUseCache
                }
                StringCipher.encrypt("")->{
                    conf.isVisible = params.isForceCache
                }
                StringCipher.encrypt("")->{
                    conf.isSelected = params.isDisPlayMarquee
                }
                StringCipher.encrypt("")->{
                    conf.label = params.videoTips
                }
            }
        }
    }
}
