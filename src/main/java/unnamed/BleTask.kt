/*
 * Describes Bluetooth GATT work as a closed set of cases: a characteristic read, a write that
 * carries a byte payload, and an Idle case with no data.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic

import java.util.UUID

sealed class BleTask {
    class Read(val characteristic: BluetoothGattCharacteristic) : BleTask() {
        override fun toString(): String {
            // The argument array has zero or one null slot, depending on the parsed decoded
            // number. The UUID that is printed comes back from the MethodInvoker GET_UUID call.
            val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeText(-521146783, -512600140, -69965625, 1385750738, byteArrayOf(-81), false)) <= 1) 0 else 1)
            return "BleTask.Read(${MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, os2) as UUID})"
        }
    }
    object Idle : BleTask()
    class Write(val characteristic: BluetoothGattCharacteristic, val value: ByteArray) : BleTask() {
        override fun toString(): String {
            val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeText(-415467380, 662314497, byteArrayOf(), false)) <= 1) 0 else 1)
            // Writes also print the payload size, so a 20-byte value ends in " - 20".
            return "BleTask.Write(${MethodInvoker.invoke(characteristic, MethodInvoker.GET_UUID, os) as UUID}) - ${value.size}"
        }
    }
}
