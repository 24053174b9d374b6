package config

/**
 * Ad unit ids of each placement, set when the app starts (see App); null to Java until then.
 */
object AdPlacementIds {
    lateinit var fullBooster: String
    lateinit var fullClean: String
    lateinit var fullCpu: String
    lateinit var fullBattery: String
    lateinit var nativeBooster: String
    lateinit var nativeClean: String
    lateinit var nativeCpu: String
    lateinit var nativeBattery: String
    lateinit var nativeResult: String
}
