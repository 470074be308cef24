/*
 * Turns beacon ranging into app callbacks: two observers share one AltBeacon manager and report
 * serial IDs, which go to onEntered or, after exclusion filtering, to onStatusChanged. The first
 * open status seen while sosActive is false sets that flag, schedules a one-minute reset on IO and
 * logs a BBI event when user data exists. enableForeground sets up foreground scanning and starts
 * both observers' ranging, while start stops both and logs.
 */
package unnamed

import android.app.Notification
import android.content.Context
import com.ralvivo.data.repository.bbi.model.BbiUserData
import kotlinx.coroutines.delay
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser

class BeaconScanController(
    private val context: Context,
    private val exclusionList: DeviceRegistry,
    private val onEntered: (String) -> Unit,
    private val onStatusChanged: (serialId: String, isOpen: Boolean) -> Unit,
    private val lookupUserData: (serialId: String) -> BbiUserData?
) {
    /**
     * Shared with the coroutine launched in dispatchStatus, which reassigns it one minute later
     * from a computed comparison.
     */
    private var sosActive = false

    // 기본 관찰
    private val rangingObserver = BeaconRangeObserver(
        connectPlug = ::notifyEntered,
        updateSosEventState = ::dispatchStatus
    )

    // SOS 전용 관찰
    private val sosObserver = SosBeaconObserver(
        connectPlug = ::notifyEntered,
        updateSosEventState = ::dispatchStatus
    )

    private val beaconParser = BeaconParser()
        .setBeaconLayout(Obfuscator.decode(byteArrayOf(), -1049162536, 157161522, 1780600735, false))

    /**
     * Both periods are 1.5 s, so each scan cycle takes 3 s in foreground and background alike;
     * applySettings pushes the new periods to the manager.
     */
    private val beaconManager: BeaconManager = BeaconManager.getInstanceForApplication(context).apply {
        beaconParsers.add(beaconParser)
        foregroundScanPeriod = 1_500L
        foregroundBetweenScanPeriod = 1_500L
        backgroundScanPeriod = 1_500L
        backgroundBetweenScanPeriod = 1_500L
        applySettings()
    }

    private fun notifyEntered(serialIds: List<String>) {
        for (sid in serialIds) {
            onEntered(sid)
        }
    }

    private fun dispatchStatus(serialIds: List<String>, isOpen: Boolean) {
        for (sid in serialIds) {
            // Excluded serials skip both the status callback and the SOS logic.
            if (exclusionList.isExcluded(sid)) continue

            onStatusChanged(sid, isOpen)

            // Only the first open status latches: if one call reports two open serials, both get
            // onStatusChanged but only the first schedules the reset and logs.
            if (!sosActive && isOpen) {
                sosActive = true
                launchOnIo {
                    val timeoutMs = minutesToMillis(1)
                    delay(timeoutMs)
                    sosActive = Obfuscator.decode(-22342750, -555702770, 161036395, byteArrayOf(-7), false).toInt() > 1
                }

                // A null lookup skips logging, but sosActive stays set.
                val userData = lookupUserData(sid)
                if (userData != null) {
                    logBbiEvent(
                        context  = context,
                        event    = Obfuscator.decode(-2067124358, 948396005, byteArrayOf(), -141286127, false),
                        ctmno    = userData.ctmno,
                        section02 = userData.memberId,
                        userData = userData
                    )
                }
            }
        }
    }

    fun start() {
        rangingObserver.stopRanging(beaconManager)
        sosObserver.stopSosRanging(beaconManager)
        EventLogger.log(Obfuscator.decode(143322031, byteArrayOf(), 1781992962, false),
                        Obfuscator.decode(byteArrayOf(), 115977439, -971164931, 95789552, -738897247, false))
    }

    fun enableForeground(notification: Notification) {
        // Foreground scanning is set up only while no consumer is bound to the manager.
        if (!beaconManager.isAnyConsumerBound) {
            beaconManager.enableForegroundServiceScanning(
                notification,
                if (Obfuscator.decode(1716969545, 1628853112, byteArrayOf(), 1242433363, false).toInt() > 396398321) 396398322
                else 396398321
            )
        }

        // Both observers range on the same configured manager.
        rangingObserver.startRanging(beaconManager)
        sosObserver.startSosRanging(beaconManager)
        EventLogger.log(Obfuscator.decode(143322031, byteArrayOf(), 1781992962, false),
                        Obfuscator.decode(1365725531, 1975119848, byteArrayOf(), 2029950446, -1239309511, false))

    }
}
