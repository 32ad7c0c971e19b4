package unnamed

/**
 * Every carrier starts disabled; China Unicom's default number is far lower than the other two.
 */
class CarrierConfig constructor(
    var enabled: Boolean = false,
    var chinaMobileConfig: Config = Config(
        false,
        3_300_000L
    ),
    var chinaTelecomConfig: Config = Config(
        false,
        3_300_000L
    ),
    var chinaUnicomConfig: Config = Config(
        false,
        40_000L
    )
)
