/*
 * Maps the cache entries that DebugConfig's ad config finds for an ad id and type into a new list
 * of TorreRixAdValidCache. Each entry's integer adType is turned into a TorreRixAdValidCacheType
 * constant.
 */
package com.ju.lang.ad.pool

import com.ju.lang.ad.data.TorreRixAdValidCache
import com.ju.lang.ad.data.TorreRixAdValidCacheType
import unnamed.DebugConfig

/**
 * 查询广告缓存池中的有效缓存
 */
class TorreRixAdCachePoolManager {



    /**
     * Scans the enum constants in order and returns the first one whose type matches. An unknown
     * code falls back to CACHE_NORMAL rather than failing.
     */
    private fun findAdCacheType(type: Int):TorreRixAdValidCacheType{
        for(item in TorreRixAdValidCacheType.values()){
            if(item.type == type) return item
        }
        return TorreRixAdValidCacheType.CACHE_NORMAL
    }

    fun queryAdCache(adId: String, adType: Int): MutableList<TorreRixAdValidCache> {
        val rspList = mutableListOf<TorreRixAdValidCache>()
        val list = DebugConfig.getAdConfig().findCaches(adId,adType)
        list.forEach {
            val validCache = TorreRixAdValidCache(it.score,it.slotId,it.platformName,it.rank,findAdCacheType(it.adType))
            rspList.add(validCache)
        }
        return rspList
    }

}
