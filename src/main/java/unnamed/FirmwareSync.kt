/*
 * Parses a 60-byte device payload into three text fields: firmware, production date and serial. It
 * stores the firmware on the user record for that serial and logs all three fields. When
 * DfuLauncher.loggingEnabled is set, it also compares the firmware with a target version to decide
 * whether to request an update. The controller is disconnected at the end of every call, whatever
 * the payload size.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.ralvivo.bbi.service.BbiService
import com.ralvivo.data.repository.bbi.model.BbiUserData

fun applyFirmwarePayload(
    context: Context,
    controller: BleDeviceManager,
    value: ByteArray,
) {
    // Any other length skips parsing, storage and the update check, but still reaches the
    // disconnect below.
    if (value.size == 60) {
        val firmware = StringBuilder().apply {
            // Each field is a fixed 20-byte slot, and NUL characters are dropped anywhere in it,
            // not just at the end, so "1.0" followed by seventeen NULs becomes "1.0".
            val s = value.decodeToString(0, 20)
            repeat(s.length) { if (s[it] != '\u0000') append(s[it]) }
        }.toString()

        val productionDate = StringBuilder().apply {
            val s = value.decodeToString(20, 40)
            repeat(s.length) { if (s[it] != '\u0000') append(s[it]) }
        }.toString()

        val serial = StringBuilder().apply {
            val s = value.decodeToString(40, 60)
            repeat(s.length) { if (s[it] != '\u0000') append(s[it]) }
        }.toString()

        val userData = controller.readUserData(serial)
        // An existing record keeps all its other fields and only takes the new firmware; otherwise
        // a fresh record is keyed by serial, with an empty address when no GATT device is known.
        val updatedUserData = userData?.copy(
            firmware = firmware
        ) ?: BbiUserData(
            deviceId = serial,
            deviceAddress = controller.bluetoothGatt?.device?.address.orEmpty(),
            firmware = firmware
        )
        controller.writeUserData(updatedUserData)

        val message = """
            firmware = ${firmware}
            productionDate = ${productionDate}
            serial = ${serial}
        """.trimIndent()
        Logger.d("", message)
        if (DebugLog.enabled) DebugLog.logger().write(message)
        if (DfuLauncher.loggingEnabled) promptFirmwareUpdate(context, serial.startsWith(""), firmware, updatedUserData)
    }
    // This runs even when the payload was not parsed, so the link is always closed after one call.
    controller.disconnect()
}

private fun promptFirmwareUpdate(
    context: Context,
    isCarrot: Boolean,
    deviceVersion: String,
    userData: BbiUserData,
) {
    // The remote version is used only when its matching update flag is set; otherwise each branch
    // falls back to its own fixed default.
    val latestVersion = if (isCarrot) {
        if (RemoteConfigManager.isShouldUpdate) {
            RemoteConfigManager.latestFirmwareVersion
        } else "1.0.1"
    } else {
        if (RemoteConfigManager.isShouldUpdateFallback) {
            RemoteConfigManager.latestFirmwareVersionExtra
        } else "1.0.2"
    }
    // Equal or older targets, as judged by Version.isNewerThan, cause neither an update request
    // nor an analytics event.
    if (Version.isNewerThan(latestVersion, deviceVersion)) {
        val deviceName = if (isCarrot) "" else ""
        Logger.d("", "$deviceName] $deviceVersion -> $latestVersion")
        BbiService.requestFirmwareUpdate(context, isCarrot)
        Analytics.track(
            context = context,
            action = "update firmware",
            userData = userData,
            props = mapOf(
                "deviceVersion" to deviceVersion,
                "newVersion" to latestVersion,
            ),
        )
    }
}
