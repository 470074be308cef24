package unnamed

import org.altbeacon.beacon.Beacon

/** Packs a beacon's major and minor (2nd and 3rd identifiers) into one int key: major in the high 16 bits. */
object BeaconKeyPacker {
    @JvmStatic
    fun packBeaconKey(beacon: Beacon): Int {
        val major = beacon.identifiers.getOrNull(1)?.toInt() ?: 0
        val minor = beacon.identifiers.getOrNull(2)?.toInt() ?: 0
        return (major and 0xFFFF shl 16) or (minor and 0xFFFF)
    }
}

fun packBeaconKey(beacon: Beacon): Int = BeaconKeyPacker.packBeaconKey(beacon)
