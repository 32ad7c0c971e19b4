package com.ju.lang.ad.adapter

/**
 * The ad loader adapter an app may hand the SDK facade in its params ([com.ju.lang.ad.data.TorreRixAdSdkParams]).
 */
interface ITorreRixAdLoaderAdapter
