package com.ju.lang.ad.data

/**
 * A usable cached ad of the ad pool: its price, slot, network, rank and the kind of cache it sits in.
 */
data class TorreRixAdValidCache(
    val score: Double,
    val slotId: String?,
    val platformName: String?,
    val rank: Int,
    val cacheType: TorreRixAdValidCacheType
)

/**
 * The kinds of ad cache, by the pool's cache type number.
 */
enum class TorreRixAdValidCacheType(val type: Int) {
    CACHE_NORMAL(0)
}
