// Stand-in for the BBI car plug (a BLE device that cannot be had here): a plain GATT peer. It offers the mcumgr SMP
// service for firmware upload and keeps every frame written to it, so that the firmware it received can be rebuilt.
// Its own plug protocol (the UUIDs of GattCharacteristicNames) is blanked in the first commit, so its data service
// takes the UUIDs the caller gives (as BluetoothDeviceManager does) and sends notifications on that characteristic.
package com.ralvivo.bbi.plug.fake

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import io.runtime.mcumgr.ble.McuMgrBleTransport
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.UUID

class FakePlug(
    val address: String = "C0:FF:EE:00:00:01",
    val name: String = "LB-0001",
    dataServiceUuid: UUID = UUID.randomUUID(),
    dataCharacteristicUuid: UUID = UUID.randomUUID(),
) {
    /** Frames written to the SMP characteristic, in order. */
    val frames: MutableList<ByteArray> = mutableListOf()

    private val smp = object : BluetoothGattCharacteristic(
        McuMgrBleTransport.SMP_CHARACTERISTIC_UUID,
        PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE or PROPERTY_NOTIFY,
        PERMISSION_WRITE,
    ) {
        override fun setValue(value: ByteArray?): Boolean {
            if (value != null) synchronized(frames) { frames.add(value.copyOf()) }
            return super.setValue(value)
        }
    }

    val smpService = BluetoothGattService(McuMgrBleTransport.SMP_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(smp) }

    /** The plug's data characteristic: readable, and notifying the phone of new records. */
    val dataCharacteristic = BluetoothGattCharacteristic(
        dataCharacteristicUuid,
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ,
    )

    val dataService = BluetoothGattService(dataServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(dataCharacteristic) }

    /** The image bytes received for one image slot, rebuilt from the (slot, offset, length, data) frames. */
    fun receivedImage(slot: Int): ByteArray {
        val out = ByteArrayOutputStream()
        synchronized(frames) {
            for (frame in frames) {
                val buf = ByteBuffer.wrap(frame)
                if (buf.get().toInt() != slot) continue
                val offset = buf.int
                val len = buf.int
                check(offset == out.size()) { "frame out of order at $offset" }
                out.write(frame, 9, len)
            }
        }
        return out.toByteArray()
    }
}
