/*
 * Runs a Bluetooth LE scan for devices matching two name filters and acts on the first suitable
 * result. The device is either reported as an already bonded, registered device or asked to bond.
 * startScan checks permissions and starts the scanner with scanCallback. It also starts two
 * coroutines: one calls stopScan after 15 seconds, and the other polls checkConnectedDevice while
 * scanning. The callback, the timeout and the poller all end in stopScan. They share the
 * isScanning, canBond and scanJob fields, and stopScan does nothing unless isScanning is set.
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * isRegistered and checkConnectedDevice are both called with or compared against the scanned
 * device's address string. setBondingStateTrue receives the matched address once a scan is ended
 * on its account.
 */
internal class BleScanner(
    private val context: Context,
    private val isRegistered: (String) -> Boolean,
    private val checkConnectedDevice: () -> String?,
    private val setBondingStateTrue: (String) -> Unit,
) {
    /**
     * Fetched once at construction; both the adapter getter and the scanner getter read from it.
     */
    private val bluetoothManager = getBluetoothManager(context)

    /**
     * Holds the 15-second timeout coroutine so the next startScan can cancel it through
     * cancelScanJob.
     */
    private var scanJob: Job? = null
    /**
     * Guards startScan against a second start and makes stopScan a no-op while it is false.
     */
    private var isScanning = false
    /**
     * Latch that lets only one scan result at a time enter the bonding branch; cleared there and
     * reset by cancelScanJob and stopScan.
     */
    private var canBond = true

    /**
     * Kept in a field because stopScan must pass the same callback instance that startScan
     * registered.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            AppLog.logError(
                tag = StringCipher.decrypt(-366392185, byteArrayOf(), -1908014416, false),
                message = "scan failed ($errorCode)"
            )
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            // Every result is dropped unless hasPermissionAtSdk passes for the StringCipher-named
            // permission with level 31.
            if (!context.hasPermissionAtSdk(
                StringCipher.expand(-1169737529, 1323900109, -1927725553, -1915240577, byteArrayOf(), false),
                31
            )
            )
                return

            val device = result?.getDevice() ?: return

            // Unnamed devices are ignored before any logging or bonding.
            val name = device.getName() ?: return

            val isConnectable = if (isSdkAtLeast(26)) {
                result.isConnectable()
            } else
                null

            val address = device.getAddress()

            AppLog.logInfo(
                tag = StringCipher.decrypt(-366392185, byteArrayOf(), -1908014416, false),
                message = "scan result: $name $address ($isConnectable)"
            )

            // The right-hand side is a Boolean derived from a StringCipher value, compared with
            // the result's connectable flag.
            if (canBond && isConnectable != (StringCipher.deobfuscate(
                    1759471216, byteArrayOf(), 1832325603, 1454004014, false
                ).toInt() > 1)
            ) {
                // A missing adapter or bonded-device set returns before canBond is cleared, so a
                // later result can try again.
                val adapter = getBluetoothAdapter() ?: return
                val bondedDevices = adapter.getBondedDevices() ?: return
                // Cleared before the main-thread work is queued, so results arriving in the
                // meantime skip this block.
                canBond = false
                val isBonded = bondedDevices.contains(device)
                val isRegistered = isRegistered(address)
                // True only when the connected device's address string equals this result's
                // address.
                val isConnected = checkConnectedDevice() == address

                launchOnMain {
                    // A device that is both bonded and registered ends the scan with a toast
                    // chosen by isConnected, then its address is reported. Any other device gets a
                    // bond request and its address shown before the scan stops.
                    if (isBonded && isRegistered) {
                        context.showToast(
                            message = "${
                                if (isConnected)
                                    StringCipher.unmask(
                                        -1642052102, 270009810, -305047692,
                                        byteArrayOf(-34, -52, -62, -22, -128, -21), false
                                    )
                                else
                                    StringCipher.decode(
                                        byteArrayOf(-81, -54, 100, -20, -27, -60),
                                        1364452550, -1397159911, false
                                    )
                            }"
                        )
                        stopScan()
                        setBondingStateTrue(address)
                    } else {
                        device.createBond()
                        context.showToast(
                            message = address
                        )
                        AppLog.logInfo(
                            tag = StringCipher.resolve(
                                -1243445715, -1485276860, 288629744, byteArrayOf(), 1978220376, false
                            ),
                            message = "try to create bond ($address)"
                        )
                        stopScan()
                    }
                }
            }
        }
    }

    /**
     * Cancels and forgets the timeout job and resets canBond. It uses the same
     * StringCipher.recover expression that startScan assigns to isScanning.
     */
    private fun cancelScanJob() {
        scanJob?.cancel()
        scanJob = null
        canBond = StringCipher.recover(
            -1173843463, -491758562, byteArrayOf(-72), -159350099, -2038756012, false
        ).toInt() > 0
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? = bluetoothManager.getAdapter()

    /**
     * Unlike getBluetoothAdapter, this reads the adapter property directly rather than through a
     * null-returning call.
     */
    private fun getScanner(): BluetoothLeScanner? = bluetoothManager.adapter.getBluetoothLeScanner()

    fun startScan() {
        if (isScanning) return

        // On SDK 31 and later this is a real permission check. Below that it is the same
        // StringCipher.recover expression used for isScanning and canBond.
        @SuppressLint("InlinedApi")
        val hasScanPermission =
            if (isSdkAtLeast(31))
                context.hasPermission(
                    StringCipher.expand(580988901, 1749301772, -397870869, -1768297818, byteArrayOf(), false)
                )
            else
                StringCipher.recover(
                    -1173843463, -491758562, byteArrayOf(-72), -159350099, -2038756012, false
                ).toInt() > 0

        val hasLocationPermission =
            context.hasPermission(
                StringCipher.resolve(1908159048, -1483021212, -245950770, byteArrayOf(), -325319875, false)
            )
        // Both checks must pass; otherwise only a warning with both values is logged.
        if (hasScanPermission && hasLocationPermission) {
            // Returns before isScanning is touched, so a later startScan call can retry.
            val scanner = getScanner() ?: run {
                ErrorLogger.printError(
                    Exception(StringCipher.reveal(1762335053, -941071986, byteArrayOf(), 707863752, false))
                )
                return
            }
            isScanning = StringCipher.recover(
                -1173843463, -491758562, byteArrayOf(-72), -159350099, -2038756012, false
            ).toInt() > 0
            // Runs after isScanning is set, dropping any earlier timeout job and re-arming canBond
            // for this scan.
            cancelScanJob()
            AppLog.logInfo(
                tag = StringCipher.unscramble(byteArrayOf(), 1050095633, -1082784644, 1126500324, false),
                message = StringCipher.resolve(354521649, 698683819, -1779427959, byteArrayOf(), 903797974, false)
            )
            // A device matching either filter's name is delivered to scanCallback.
            val filter1 = ScanFilter.Builder()
                .setDeviceName(
                    StringCipher.decode(byteArrayOf(), 1692252109, 1851583549, false)
                )
                .build()
            val filter2 = ScanFilter.Builder()
                .setDeviceName(
                    StringCipher.reveal(-1152073991, -923080646, byteArrayOf(), -1855263352, false)
                )
                .build()
            // The scan mode is 3 or 2, depending on whether a StringCipher value exceeds 3.
            val settings = ScanSettings.Builder()
                .setScanMode(
                    if (StringCipher.decipher(945099386, -2067009187, byteArrayOf(40), false).toInt() > 3) 3 else 2
                )
                .build()
            scanner.startScan(
                listOf(
                    filter1,
                    filter2
                ),
                settings,
                scanCallback
            )
            // Calls stopScan after 15000 ms unless cancelScanJob cancels the job first.
            scanJob = launchOnIo {
                delay(15000L)
                stopScan()
            }

            // polls until a connected device is reported or scanning has stopped
            if (launchOnIo {
                // While isScanning holds, each pass asks checkConnectedDevice. A non-null address
                // sets keepChecking from the StringCipher.restore expression, then shows a toast,
                // stops the scan and reports that address.
                var keepChecking = StringCipher.reveal(
                    1616698078, -1147383251, byteArrayOf(101), -1948490537, false
                ).toInt() > 0
                while (keepChecking) {
                    if (isScanning) {
                        val connectedAddress = checkConnectedDevice()
                        if (connectedAddress != null) {
                            keepChecking = StringCipher.restore(
                                byteArrayOf(96), 904904062, 1959424614, 942665508, -1373733276, false
                            ).toInt() > 1
                            context.showToast(
                                message = StringCipher.decode(byteArrayOf(), 1115823997, 1535126756, false)
                            )
                            stopScan()
                            setBondingStateTrue(connectedAddress)
                        }
                    } else {
                        // The same restore expression decides whether polling continues once
                        // scanning has stopped.
                        keepChecking = StringCipher.restore(
                            byteArrayOf(96), 904904062, 1959424614, 942665508, -1373733276, false
                        ).toInt() > 1
                    }
                    // Waits secondsToMillis(1) or secondsToMillis(0) between passes, depending on
                    // the same reveal expression that started the loop.
                    delay(secondsToMillis(
                        if (StringCipher.reveal(
                                1616698078, -1147383251, byteArrayOf(101), -1948490537, false
                            ).toInt() > 0
                        ) 1 else 0
                    ))
                }
            } == null)
                // A null return from launchOnIo for the poller is logged with the same error used
                // when no scanner is available.
                ErrorLogger.printError(
                    Exception(StringCipher.reveal(1762335053, -941071986, byteArrayOf(), 707863752, false))
                )
        } else
            AppLog.logWarning(
                tag = StringCipher.unscramble(byteArrayOf(), 1050095633, -1082784644, 1126500324, false),
                message = "no permission" +
                    "\nscan permission = $hasScanPermission" +
                    "\nfine location permission = $hasLocationPermission")
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // Acts only when a scan is marked active and the permission check at level 31 passes. The
        // timeout, the poller and the callback can each call this, and every call goes through
        // this guard.
        if (isScanning && context.hasPermissionAtSdk(
                StringCipher.expand(580988901, 1749301772, -397870869, -1768297818, byteArrayOf(), false),
                31
            )) {
            // Passes the same scanCallback instance that startScan registered.
            getScanner()?.stopScan(scanCallback)
            canBond = StringCipher.recover(
                -1173843463, -491758562, byteArrayOf(-72), -159350099, -2038756012, false
            ).toInt() > 0
            // The new isScanning value comes from a StringCipher.decrypt result compared against
            // 1.
            isScanning = StringCipher.decrypt(-909926436, byteArrayOf(), -1255168150, false).toInt() > 1
            AppLog.logInfo(
                tag = StringCipher.unscramble(byteArrayOf(), 1050095633, -1082784644, 1126500324, false),
                message = StringCipher.resolve(-1961215013, 2104518859, 509327261, byteArrayOf(), -1538328829, false)
            )
        }
    }
}
