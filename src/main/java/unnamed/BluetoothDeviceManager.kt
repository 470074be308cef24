/*
 * Manages one Bluetooth LE GATT link to a device chosen by address. connect checks the adapter,
 * the registry, the repository and a permission, then opens the link with a callback from
 * GattCallbackFactory; that callback routes events into handleDisconnect, scheduleDisconnect and
 * the constructor lambdas. Writes go through gattManager, whose user data is read from and stored
 * in bbiRepository. pendingJob holds any delayed address-lost report, and the companion's
 * cachedResult is shared by every instance.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BluetoothDeviceManager(
    private val context: Context,
    private val bbiRepository: BbiRepository,
    private val serviceUuid: String,
    private val characteristicUuid: String,
    private val scope: CoroutineScope,
    private val deviceRegistry: DeviceRegistry,
    private val onDisconnected: (String) -> Unit,
    private val onAddressLost: (String) -> Unit,
    private val onConnectionChanged: (String, Boolean) -> Unit,
    private val onDataReceived: (DataPacket) -> Unit
) {
    private val bluetoothAdapter =
        getBluetoothManager(context).adapter

    private val gattManager = BleDeviceManager(
        readBbiUserData = { address -> bbiRepository.findUserData(address) },
        updateBbiUserData = { userData ->
            bbiRepository.sendUserData(userData)
        }
    )

    /**
     * Set only by scheduleDisconnect and cleared by handleDisconnect, so the two must not run out
     * of order for one address.
     */
    private var pendingJob: Job? = null

    /**
     * Cancelling first stops a scheduled address-lost report from firing after the disconnect has
     * already been reported.
     */
    private fun handleDisconnect(address: String) {
        pendingJob?.cancel()
        pendingJob = null
        onDisconnected(address)
    }

    /**
     * Waits minutesToMillis(1) while isShortDelayEnabled is true, otherwise 10000 ms, then reports
     * the address lost and clears the shared cachedResult.
     */
    private fun scheduleDisconnect(address: String) {
        pendingJob = scope.launch {
            delay(
                if (isShortDelayEnabled()) minutesToMillis(1)
                else 10000L
            )
            onAddressLost(address)
            cachedResult = null
        }
    }

    /**
     * Does nothing unless the adapter is enabled, the active address differs from the STLaxm
     * value, and the registry already knows the address.
     */
    fun connect(address: String): Unit = with(bluetoothAdapter) {
        if (isEnabled && bbiRepository.getActiveAddress() != STLaxm.STLayb(992080628, -393740626, byteArrayOf(), false)) {
            if (deviceRegistry.isRegistered(address)) {
                deviceRegistry.register(address)
                // The address must also be in the repository's registered list, and the permission
                // must hold from API level S; otherwise it is removed from the registry.
                if (bbiRepository.getRegisteredAddresses().contains(address) &&
                    hasPermission(
                        context,
                        STLaxm.STLayj(1452571818, -325854181, 1094435819, byteArrayOf(), 1954796539, false),
                        Build.VERSION_CODES.S
                    )
                ) {
                    AppLogger.info(
                        STLaxm.STLaxz(byteArrayOf(), 2099953281, 2008189335, false),
                        "registered device ($address)"
                    )
                    val pairedDevices = bondedDevices
                    // getRemoteDevice throws for a malformed address; that failure is logged and
                    // connect returns without connecting.
                    val device = runCatching { getRemoteDevice(address) }
                        .onFailure {
                            AppLogger.error(
                                STLaxm.STLaxz(byteArrayOf(), 2099953281, 2008189335, false),
                                it.stackTraceToString()
                            )
                        }
                        .getOrNull()
                        ?: run {
                            AppLogger.error(
                                STLaxm.STLaxz(byteArrayOf(), 2099953281, 2008189335, false),
                                "can't find device ($address)"
                            )
                            return
                        }

                    // A device that is not bonded is only logged, and the connection attempt still
                    // goes ahead.
                    if (device !in pairedDevices) AppLogger.error(
                        STLaxm.STLaxz(byteArrayOf(), 2099953281, 2008189335, false),
                        STLaxm.STLayc(byteArrayOf(), -2024739614, 209094488, -427702344, false)
                    )

                    val callback = GattCallbackFactory.create(
                        context = context,
                        gattManager = gattManager,
                        onDisconnect = { handleDisconnect(address) },
                        onAddressLost = { scheduleDisconnect(address) },
                        onConnectionChanged = { connected -> onConnectionChanged(address, connected) },
                        onRegistered = { success -> deviceRegistry.setConnected(address, success) },
                        onServiceDataReceived = onDataReceived,
                        serviceUuid = serviceUuid,
                        characteristicUuid = characteristicUuid
                    )

                    // autoConnect is false, so this is a direct connection attempt rather than a
                    // background wait.
                    device.connectGatt(context, false, callback)
                } else {
                    deviceRegistry.unregister(address)
                }
            }
        }
    }

    /**
     * Closes the link first if the permission holds at API 31, then checks back after 3 or 4
     * seconds, depending on the STLaxm value.
     */
    fun disconnect() {
        if (hasPermission(
                context,
                STLaxm.STLayj(1452571818, -325854181, 1094435819, byteArrayOf(), 1954796539, false),
                31
            )
        ) {
            gattManager.disconnect()
        }

        launchOnIo {
            delay(
                secondsToMillis(
                    if (STLaxm.STLayd(-115611042, byteArrayOf(), -990330070, 1371973426, false).toInt() <= 4) 3 else 4
                )
            )

            // Clean up only once Bluetooth has been turned off
            if (bluetoothAdapter.isEnabled) return@launchOnIo

            val address: String

            // Cleanup needs a live gatt with a device address; with no gatt or a null address
            // nothing is reported or released.
            gattManager.bluetoothGatt?.apply {
                address = device.address ?: return@launchOnIo

                onAddressLost(address)
                deviceRegistry.setConnected(address, false)
                gattManager.release()
            }
        }
    }

    /**
     * Releases the gatt without sending any of the disconnect callbacks.
     */
    fun reset() = gattManager.release()

    fun sendCommand(state: Int) = gattManager.writeShortValue(state)

    fun sendParameters(value1: Int, value2: Int, value3: Int) =
        gattManager.writeLedColor(value1, value2, value3)

    /**
     * Returns the connected device's address, not its name, or null when there is no gatt.
     */
    fun getConnectedDeviceName(): String? = gattManager.bluetoothGatt?.device?.address

    /** The plug's one-byte control write (1), which restarts its module. */
    fun rebootModule() = gattManager.sendFlag()

    companion object {
        // One value shared by every instance; the delayed address-lost job sets it back to null.
        var cachedResult: Int? = null

        // True while a DFU upgrade or a model download is running, which picks the
        // minutesToMillis(1) delay over 10000 ms.
        fun isShortDelayEnabled(): Boolean {
            return DfuLauncher.upgradeRunning || ModelDownloader.isActive
        }
    }
}
