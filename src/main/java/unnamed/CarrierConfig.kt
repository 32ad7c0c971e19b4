/*
 * Holds mutable settings: a top-level flag defaulting to false plus one Config2 per carrier, each
 * built from false and a Long.
 */
package unnamed

class CarrierConfig constructor(
    var enabled: Boolean = false,
    var chinaMobileConfig: Config2 = Config2(
        false,
        3_300_000L
    ),
    var chinaTelecomConfig: Config2 = Config2(
        false,
        3_300_000L
    ),
    var chinaUnicomConfig: Config2 = Config2(
        false,
        40_000L
    )
)
