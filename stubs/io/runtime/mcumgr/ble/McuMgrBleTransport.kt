// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): the SMP transport over a GATT connection.
// It connects to the device, finds the SMP characteristic and writes each upload chunk to it.
package io.runtime.mcumgr.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Context
import io.runtime.mcumgr.exception.McuMgrException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class McuMgrBleTransport(private val context: Context, val device: BluetoothDevice) {
    private var gatt: BluetoothGatt? = null
    private var smp: BluetoothGattCharacteristic? = null
    private val ready = CountDownLatch(1)

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) gatt.discoverServices()
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            smp = gatt.getService(SMP_SERVICE_UUID)?.getCharacteristic(SMP_CHARACTERISTIC_UUID)
            ready.countDown()
        }
    }

    /** Connects (once) and returns the SMP characteristic, or throws if the device has none. */
    @Throws(McuMgrException::class)
    fun connect(timeoutMs: Long = 5000) {
        if (smp != null) return
        if (gatt == null) gatt = device.connectGatt(context, false, callback)
        ready.await(timeoutMs, TimeUnit.MILLISECONDS)
        if (smp == null) throw McuMgrException("SMP service not found on ${device.address}")
    }

    /** Writes one SMP frame to the device. */
    @Throws(McuMgrException::class)
    fun send(frame: ByteArray) {
        connect()
        val g = gatt ?: throw McuMgrException("not connected")
        val c = smp ?: throw McuMgrException("not connected")
        val status = g.writeCharacteristic(c, frame, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
        if (status != BluetoothGatt.GATT_SUCCESS && status != 0) throw McuMgrException("write failed: $status")
    }

    fun release() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        smp = null
    }

    companion object {
        /** SMP service and characteristic of the mcumgr protocol (public mcumgr specification). */
        val SMP_SERVICE_UUID: UUID = UUID.fromString("8D53DC1D-1DB7-4CD3-868B-8A527460AA84")
        val SMP_CHARACTERISTIC_UUID: UUID = UUID.fromString("DA2E7828-FBCE-4E01-AE9E-261174997C48")
    }
}
