/*
 * Watches two beacon regions through the AltBeacon library and, whenever ranging reports beacons,
 * logs them and hands their Bluetooth addresses to two caller-supplied callbacks. startSosRanging
 * subscribes this observer to both regions' ranged-beacon LiveData and starts ranging, and
 * stopSosRanging undoes both steps. Each ranging result arrives in onChanged, which either skips
 * the update or runs logSosBeacons and then builds the address list passed to connectPlug and
 * updateSosEventState. Iteration and list calls go through MethodDispatcher and
 * CollectionDispatcher rather than directly on the collections.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.text.padStart
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

/**
 * One observer serves both regions, so a single onChanged call carries the beacons of whichever
 * region produced that update, not a merged view of both.
 */
class SosBeaconObserver(
    val connectPlug: (List<String>) -> Unit,
    val updateSosEventState: (List<String>, Boolean) -> Unit
) : Observer<Collection<Beacon>> {
    /**
     * Only the first identifier is set. AltBeacon treats the null second and third identifiers as
     * wildcards, so any beacon whose first identifier matches falls in this region.
     */
    val primaryRegion = Region(
        StringDecryptor.decryptThreeKeys(-524679029, 1822176130, byteArrayOf(), -298655349, false),
        Identifier.parse(StringDecryptor.decryptFourKeys(1405561467, -94407002, -611424145, byteArrayOf(), -192475007, false)),
        null,
        null,
    )

    /**
     * Built the same way as primaryRegion. AltBeacon compares regions by their unique id, so the
     * two regions need distinct ids to be ranged and looked up separately.
     */
    val secondaryRegion = Region(
        StringDecryptor.decryptLeadingBytes(byteArrayOf(), 151899656, -1753115280, false),
        Identifier.parse(StringDecryptor.decryptLeadingBytes(byteArrayOf(), -1710791077, -277394746, false)),
        null,
        null
    )

    private fun logSosBeacons(collection: Collection<Beacon>) {
        val iterable: Iterable<Beacon> = collection
        StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
        // Holds one label per beacon, in iteration order.
        val bluetoothAddresses = ArrayList<String>(collection.size)
        StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
        val iterator = MethodDispatcher.dispatch(
            iterable,
            MethodDispatcher.ITERATOR,
            arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
        ) as Iterator<*>
        while (MethodDispatcher.dispatch(
                iterator,
                MethodDispatcher.HAS_NEXT,
                arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
            ) as Boolean
        ) {
            val bluetoothDevice = MethodDispatcher.dispatch(
                iterator,
                MethodDispatcher.NEXT,
                arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
            ) as Beacon
            StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
            // The packed key is turned into a string and left-padded with '0' to at least 8
            // characters, so "4f2" becomes "000004f2". Longer strings stay whole, and the
            // Bluetooth address follows in parentheses.
            val beaconKey = BeaconKeyPacker.packBeaconKey(bluetoothDevice)
            val formatMethod = MethodDispatcher.INT_TO_STRING
            val arguments = arrayOfNulls<Any>(if (StringDecryptor.decrypt(1634328034, byteArrayOf(), -1205722746, false).toInt() > 0) 1 else 0)
            arguments[if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0] = beaconKey
            bluetoothAddresses.add(
                "${(MethodDispatcher.dispatch(null, formatMethod, arguments) as String).padStart(8, '0')}(${bluetoothDevice.bluetoothAddress})"
            )
        }
        // The list's toString gives a bracketed, comma-separated form, such as "sos beacon
        // [000004f2(AA:BB:CC:DD:EE:FF)]".
        val message = "sos beacon $bluetoothAddresses"
        EventLogger.log(
            StringDecryptor.decryptLeadingBytesThreeKeys(byteArrayOf(), 155285649, -1501562534, 879850328, false),
            message
        )
        // The debug writer gets the same message, with its own prefix, only when debug logging is
        // on.
        if (DebugLog.isEnabled()) DebugLog.writer().write("${DebugLog.prefix()} $message")
    }

    /**
     * Must run on the main thread, because LiveData.observeForever requires it. observeForever is
     * not tied to a lifecycle, so stopSosRanging has to be called with the same manager to release
     * this observer.
     */
    fun startSosRanging(manager: BeaconManager) {
        StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
        manager.getRegionViewModel(primaryRegion).rangedBeacons.observeForever(this)
        manager.getRegionViewModel(secondaryRegion).rangedBeacons.observeForever(this)
        manager.startRangingBeacons(primaryRegion)
        manager.startRangingBeacons(secondaryRegion)
    }

    /**
     * Reverses startSosRanging. Removing an observer that is not registered does nothing, so
     * calling this twice does no harm.
     */
    fun stopSosRanging(manager: BeaconManager) {
        StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
        manager.getRegionViewModel(primaryRegion).rangedBeacons.removeObserver(this)
        manager.getRegionViewModel(secondaryRegion).rangedBeacons.removeObserver(this)
        manager.stopRangingBeacons(primaryRegion)
        manager.stopRangingBeacons(secondaryRegion)
    }

    // Skips missing or empty updates and updates while the short delay is enabled.
    override fun onChanged(value: Collection<Beacon>) {
        if ((if (value != null && !(CollectionDispatcher.dispatch(
                    value,
                    CollectionDispatcher.IS_EMPTY,
                    arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
                ) as Boolean)
            ) StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1
            else StringDecryptor.decrypt(1634328034, byteArrayOf(), -1205722746, false).toInt() > 0) ||
            BluetoothDeviceManager.isShortDelayEnabled()
        ) {
            return
        }
        // The null check above makes the !! hold here. Logging happens before either callback
        // runs.
        logSosBeacons(value!!)
        val iterable: Iterable<Beacon> = value
        StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
        // Holds plain Bluetooth addresses only, unlike the padded labels built for logging.
        val bluetoothAddresses = ArrayList<String>(value.size)
        StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
        val iterator = MethodDispatcher.dispatch(
            iterable,
            MethodDispatcher.ITERATOR,
            arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
        ) as Iterator<*>
        while (MethodDispatcher.dispatch(
                iterator,
                MethodDispatcher.HAS_NEXT,
                arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
            ) as Boolean
        ) {
            val beacon = MethodDispatcher.dispatch(
                iterator,
                MethodDispatcher.NEXT,
                arrayOfNulls<Any>(if (StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt() > 1) 1 else 0)
            ) as Beacon
            StringDecryptor.decrypt(-1977915460, byteArrayOf(), -1124231486, false).toInt()
            val bluetoothAddress = beacon.bluetoothAddress
            val addMethod = MethodDispatcher.LIST_ADD
            val arguments = arrayOfNulls<Any>(if (StringDecryptor.decrypt(1634328034, byteArrayOf(), -1205722746, false).toInt() > 0) 1 else 0)
            arguments[0] = bluetoothAddress
            MethodDispatcher.dispatch(bluetoothAddresses, addMethod, arguments) as Boolean
        }
        // connectPlug runs before updateSosEventState, and both receive the same ArrayList
        // instance, so a change made by the first callback is visible to the second.
        connectPlug.invoke(bluetoothAddresses)
        updateSosEventState.invoke(
            bluetoothAddresses,
            MethodDispatcher.dispatch(null, MethodDispatcher.BOOLEAN_VALUE, arrayOf<Any?>(true)) as Boolean
        )
    }

}
