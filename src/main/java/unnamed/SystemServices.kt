/*
 * Gives thin accessors for the power and Bluetooth system services, read through Context extension
 * properties.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.PowerManager

/** System services the SWP repository reads. */
object SystemServices {
    fun powerManager(context: Context): PowerManager = context.powerManager

    fun bluetoothManager(context: Context): BluetoothManager = context.bluetoothManager
}
