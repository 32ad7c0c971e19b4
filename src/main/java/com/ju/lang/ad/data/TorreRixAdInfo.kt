package com.ju.lang.ad.data

import com.ju.lang.ad.constants.TorreRixAdType

/**
 * What a holder tells of its loaded ad: price, network, kind, code id and whether the reward was verified.
 */
class TorreRixAdInfo {
    var ecpm: Double = 0.0
    var adSource: String? = null
    var adSourceType: TorreRixAdType = TorreRixAdType.ERROR
    var sameResource: Boolean = false
    var rewardVerify: Boolean = false
    var codeId: String? = null
}
