package com.ju.lang.ad.constants

/**
 * An ad network whose SDK the facade can start on demand (TorreRixAdSdk.initAdSdk), by its source type.
 */
enum class TorreRixAdSource(val type: Int) {
    CSJ(1),
    GDT(2),
    KUAISHOU(3),
    BAIDU(4)
}
