package com.ju.lang.ad.callback

import unnamed.AdApi

/**
 * What an app hands an ad holder to hear of its ad: the ad layer's own show callbacks.
 */
interface TorreRixAdListener : AdApi
