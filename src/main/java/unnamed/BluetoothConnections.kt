/*
 * Decides whether a Bluetooth broadcast means the registered car connected or disconnected,
 * returning CarConnection.PASS for anything to ignore. classifyConnection checks in order that the
 * service is running, that the device in the intent matches the saved address and has a car-like
 * class, and only then maps the intent's action and state extra to CONNECTED or DISCONNECTED.
 * Device extraction and the permission check branch on the SDK level.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable

import com.ralvivo.swp.broadcast.EventReceiver
import com.ralvivo.swp.broadcast.action.CarConnection

/**
 * These hold the same key and values as the platform's BluetoothDevice.EXTRA_DEVICE and
 * BluetoothProfile STATE_DISCONNECTED and STATE_CONNECTED, so they compare directly with the
 * extras read below.
 */
const val EXTRA_DEVICE = "android.bluetooth.device.extra.DEVICE"
const val STATE_DISCONNECTED = 0
const val STATE_CONNECTED = 2

private fun resolveConnectionEvent(intent: Intent): CarConnection {
    return when (intent.action) {
        "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED",
        "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED" -> {
            // A missing extra reads as -1 and, like intermediate states such as connecting (1),
            // falls through to PASS.
            when (intent.getIntExtra(
                BluetoothProfile.EXTRA_STATE,
                -1
            )) {
                STATE_DISCONNECTED -> CarConnection.DISCONNECTED
                STATE_CONNECTED -> CarConnection.CONNECTED
                else -> CarConnection.PASS
            }
        }
        BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
            // Adapter-level broadcasts carry the state under EXTRA_CONNECTION_STATE instead of
            // EXTRA_STATE, but map the same way.
            val state = intent.getIntExtra(
                BluetoothAdapter.EXTRA_CONNECTION_STATE,
                -1
            )
            when (state) {
                STATE_DISCONNECTED -> CarConnection.DISCONNECTED
                STATE_CONNECTED -> CarConnection.CONNECTED
                else -> CarConnection.PASS
            }
        }
        else -> CarConnection.PASS
    }
}

fun EventReceiver.classifyConnection(context: Context, intent: Intent): CarConnection {
    // The cheapest test comes first: while the service is stopped, the intent's device is never
    // read or logged.
    return if (!SwpServiceLauncher.isServiceRunning(context)) {
        CarConnection.PASS
    } else if (!isRegisteredDevice(
            context,
            getExtraDevice(intent),
            configuration.macAddress,
            configuration.carName
        )
    ) {
        CarConnection.PASS
    } else {
        resolveConnectionEvent(intent)
    }
}

fun isRegisteredDevice(
    context: Context,
    device: BluetoothDevice?,
    registeredAddress: String,
    registeredCarName: String
): Boolean {
    if (device == null) {
        return false
    }
    // Logging failures, for example when the name or class can't be read, are swallowed so they
    // never stop the match.
    runCatching {
        Logger.log(
            "",
            "device: ${device.address} ${device.name}  (${device.bluetoothClass.majorDeviceClass})"
        )
        Logger.log(
            "",
            "saved : $registeredAddress $registeredCarName"
        )
    }
    val carAddress = registeredAddress
    // Only the address has to match exactly; the saved car name appears only in the log line
    // above.
    val deviceAddress = device.address == carAddress
    val autoDevice = isCarDevice(context, device)
    return deviceAddress && autoDevice
}

private fun isCarDevice(context: Context, device: BluetoothDevice): Boolean {
    // Without the connect permission the device is rejected, unlike an unreadable class below,
    // which is accepted.
    if (!hasConnectPermission(context)) return false

    val isCarClass = runCatching {
        device.bluetoothClass?.let { bluetoothClass ->
            val majorDeviceClass = bluetoothClass.majorDeviceClass
            // For example, headphones reporting AUDIO_VIDEO pass, while a device reporting PHONE
            // is rejected.
            majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO ||
                    majorDeviceClass == BluetoothClass.Device.Major.UNCATEGORIZED
        }
    }.getOrNull()

    // A device whose class can't be read is accepted
    return isCarClass ?: true
}

private fun hasConnectPermission(context: Context): Boolean {
    // Before Android 12 there is no runtime connect permission, so the check always passes.
    return if (SdkCheck.isAtLeast(Build.VERSION_CODES.S)) {
        context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

private fun getExtraDevice(intent: Intent): BluetoothDevice? =
    if (SdkCheck.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        intent.getParcelableExtra(
            EXTRA_DEVICE,
            BluetoothDevice::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Parcelable>(EXTRA_DEVICE) as BluetoothDevice?
    }
