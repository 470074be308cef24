package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID

/**
 * The GATT callback of one plug connection: on connect it discovers services and subscribes to the plug's
 * characteristic, then starts the task queue of [BleDeviceManager]; notifications go to
 * [onServiceDataReceived]; every read/write completion takes the next queued task; a lost link is reported.
 */
object GattCallbackFactory {
    private val CCC_DESCRIPTOR: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    @SuppressLint("MissingPermission")
    fun create(
        context: Context,
        gattManager: BleDeviceManager,
        onDisconnect: () -> Unit,
        onAddressLost: () -> Unit,
        onConnectionChanged: (Boolean) -> Unit,
        onRegistered: (Boolean) -> Unit,
        onServiceDataReceived: (DataPacket) -> Unit,
        serviceUuid: String,
        characteristicUuid: String,
    ): BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    gattManager.bluetoothGatt = gatt
                    onConnectionChanged(true)
                    // BluetoothDeviceManager's handleDisconnect: cancels a pending stop and starts the trip
                    onDisconnect()
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    onConnectionChanged(false)
                    // scheduleDisconnect: the trip stops after the grace delay unless the plug comes back
                    onAddressLost()
                    gatt.close()
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val characteristic = runCatching {
                gatt.getService(UUID.fromString(serviceUuid))?.getCharacteristic(UUID.fromString(characteristicUuid))
            }.getOrNull()
            val subscribed = characteristic != null && gatt.setCharacteristicNotification(characteristic, true)
            characteristic?.getDescriptor(CCC_DESCRIPTOR)?.let {
                gatt.writeDescriptor(it, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            }
            onRegistered(status == BluetoothGatt.GATT_SUCCESS && subscribed)
            gattManager.start()
            gattManager.consumeNext()
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            onServiceDataReceived(DataPacket(gatt.device.address, characteristic.uuid, value))
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) onServiceDataReceived(DataPacket(gatt.device.address, characteristic.uuid, value))
            gattManager.consumeNext()
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            gattManager.consumeNext()
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) BluetoothDeviceManager.cachedResult = rssi
            gattManager.consumeNext()
        }
    }
}
