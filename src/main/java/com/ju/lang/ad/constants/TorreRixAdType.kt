package com.ju.lang.ad.constants

/**
 * The kind of a loaded ad as the facade reports it: one entry for each kind the ad layer serves
 * (the same names), ERROR for any other.
 */
enum class TorreRixAdType {
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    SPLASH,
    FEED,
    ERROR
}
