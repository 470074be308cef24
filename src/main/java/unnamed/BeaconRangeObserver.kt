/*
 * Ranges two fixed AltBeacon regions and turns each non-empty batch of ranged beacons into a list
 * of Bluetooth addresses for two callbacks. startRanging registers this observer on each region's
 * rangedBeacons LiveData and then starts ranging, and stopRanging undoes both steps in the same
 * order. onChanged drops empty batches and batches that arrive while short delay is enabled. It
 * then logs the batch and calls connectPlug before updateSosEventState. Both regions feed the same
 * observer, so the callbacks cannot tell which region a batch came from.
 */
package unnamed

import androidx.lifecycle.Observer
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

class BeaconRangeObserver(
    @JvmField val connectPlug: (List<String>) -> Unit,
    @JvmField val updateSosEventState: (List<String>, Boolean) -> Unit,
) : Observer<Collection<Beacon>> {

    /**
     * Only the first identifier is set; the null second and third identifiers act as wildcards, so
     * any beacon with a matching first identifier falls in this region.
     */
    @JvmField
    val firstRegion = Region(
        STLaxm.STLaye(21422045, 462495435, byteArrayOf(), 693331853, false),
        Identifier.parse(STLaxm.STLayf(1457657413, 1503913484, -1775164374, byteArrayOf(), false)),
        null,
        null,
    )

    @JvmField
    val secondRegion = Region(
        STLaxm.STLayd(-1958167746, byteArrayOf(), 896631187, -779657581, false),
        Identifier.parse(STLaxm.STLayh(-1718865126, byteArrayOf(), -1170141213, -2058161194, -1233544289, false)),
        null,
        null,
    )

    fun startRanging(beaconManager: BeaconManager) {
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // stopRanging removes it.
        beaconManager.getRegionViewModel(firstRegion).rangedBeacons.observeForever(this)
        beaconManager.getRegionViewModel(secondRegion).rangedBeacons.observeForever(this)
        beaconManager.startRangingBeacons(firstRegion)
        beaconManager.startRangingBeacons(secondRegion)
    }

    fun stopRanging(beaconManager: BeaconManager) {
        beaconManager.getRegionViewModel(firstRegion).rangedBeacons.removeObserver(this)
        beaconManager.getRegionViewModel(secondRegion).rangedBeacons.removeObserver(this)
        beaconManager.stopRangingBeacons(firstRegion)
        beaconManager.stopRangingBeacons(secondRegion)
    }

    override fun onChanged(beacons: Collection<Beacon>) {
        if (beacons.isNullOrEmpty()) return
        // Batches are dropped entirely while short delay is on, so neither callback sees them.
        if (BluetoothDeviceManager.isShortDelayEnabled()) return

        logRangedBeacons(beacons)

        // One address per beacon in batch order, and duplicate addresses are kept.
        val macAddresses = beacons.map { beacon -> beacon.bluetoothAddress }
        connectPlug.invoke(macAddresses)

        // The flag is always false on this path.
        updateSosEventState.invoke(macAddresses, false)
    }

    private fun logRangedBeacons(beacons: Collection<Beacon>) {
        // Returns before any hex formatting when both diagnostics levels are off.
        if (!Diagnostics.isTraceEnabled() && !Diagnostics.isDebugEnabled()) return

        // Each entry is the packed key as zero-padded lowercase hex followed by the address, e.g.
        // key 0x1A2B gives "00001a2b(<address>)".
        val addresses = beacons.map { beacon ->
            Integer.toHexString(packBeaconKey(beacon)).padStart(8, '0') + "(" + beacon.bluetoothAddress + ")"
        }

        val message = "default beacon $addresses"

        if (Diagnostics.isDebugEnabled()) {
            Logger.log(
                tag = STLaxm.STLayh(-1246404609, byteArrayOf(), -1719435032, -2101167977, 648616483, false),
                message = message,
            )
        }

        if (Diagnostics.isTraceEnabled()) {
            Diagnostics.value.log("${Diagnostics.prefix} $message")
        }
    }

}
