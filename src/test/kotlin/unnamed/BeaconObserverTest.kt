/*
 * Feeds beacon lists straight into the rangedBeacons LiveData of AltBeacon's region view model
 * instead of scanning, then records what the observers pass to connectPlug and
 * updateSosEventState. The SOS observer reports its beacons with true and the default one with
 * false. An empty list, or a list that arrives while a firmware upgrade runs, triggers neither
 * callback.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4 (beacons): ranged plug beacons reach the service's callbacks through AltBeacon's region LiveData. */
@RunWith(RobolectricTestRunner::class)
class BeaconObserverTest {
    private val manager = BeaconManager.getInstanceForApplication(ApplicationProvider.getApplicationContext())

    /**
     * id2 and id3 carry major and minor as decimal text, and the Bluetooth address is what
     * connectPlug receives.
     */
    private fun plugBeacon(address: String, major: Int, minor: Int): Beacon =
        Beacon.Builder().setId1("1").setId2(major.toString()).setId3(minor.toString()).setBluetoothAddress(address).build()

    @Test
    fun sosBeaconConnectsThePlugAndRaisesSos() {
        val connected = mutableListOf<String>()
        var sos: Pair<List<String>, Boolean>? = null
        val observer = SosBeaconObserver(connectPlug = { connected += it }, updateSosEventState = { a, on -> sos = a to on })
        observer.startSosRanging(manager)
        connected.clear() // the region LiveData hands a new observer its last value (regions share one id under the placeholders)
        // The value is set after startSosRanging has registered the observer, so the observer
        // receives it synchronously.
        manager.getRegionViewModel(observer.primaryRegion).rangedBeacons.value = listOf(plugBeacon("C0:FF:EE:00:00:01", 1, 2))
        assertEquals(listOf("C0:FF:EE:00:00:01"), connected)
        assertEquals(listOf("C0:FF:EE:00:00:01") to true, sos)
        observer.stopSosRanging(manager)
    }

    @Test
    fun defaultBeaconConnectsWithoutSos() {
        var sos: Pair<List<String>, Boolean>? = null
        val observer = BeaconRangeObserver(connectPlug = {}, updateSosEventState = { a, on -> sos = a to on })
        observer.startRanging(manager)
        manager.getRegionViewModel(observer.firstRegion).rangedBeacons.value = listOf(plugBeacon("C0:FF:EE:00:00:03", 1, 2))
        assertEquals(listOf("C0:FF:EE:00:00:03") to false, sos)
        observer.stopRanging(manager)
    }

    @Test
    fun emptyRangingAndRunningFirmwareUpdateAreIgnored() {
        var calls = 0
        val observer = SosBeaconObserver(connectPlug = { calls++ }, updateSosEventState = { _, _ -> calls++ })
        // Calling onChanged directly skips the LiveData; an empty list must lead to no callback at
        // all.
        observer.onChanged(emptyList())
        // upgradeRunning is global, so it is reset in finally to keep a failure here from
        // affecting other tests.
        DfuLauncher.upgradeRunning = true
        try {
            observer.onChanged(listOf(plugBeacon("C0:FF:EE:00:00:04", 1, 2)))
        } finally {
            DfuLauncher.upgradeRunning = false
        }
        assertEquals(0, calls)
        // Major 1 and minor 2 pack to 0x00010002, which puts the major in the high 16 bits and the
        // minor in the low 16.
        assertTrue(BeaconKeyPacker.packBeaconKey(plugBeacon("x", 1, 2)) == 0x00010002)
    }
}
