/*
 * Gives empty default handlers for Bluetooth GATT events: PHY, RSSI, service discovery,
 * characteristic and descriptor reads, writes and notifications, MTU, connection and service
 * changes. A subclass overrides only the events it needs, and unhandled events are silently
 * ignored. No method holds state or does any work.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import androidx.annotation.NonNull;

public abstract class GattCallback
{
    public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status)
    {
    }

    public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status)
    {
    }

    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status)
    {
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status)
    {
    }

    /**
     * The read bytes arrive as their own non-null array next to the status code.
     */
    public void onCharacteristicRead(@NonNull BluetoothGatt gatt,
                                     @NonNull BluetoothGattCharacteristic characteristic,
                                     @NonNull byte[] value,
                                     int status)
    {
    }

    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic,
                                      int status)
    {
    }

    public void onCharacteristicChanged(@NonNull BluetoothGatt gatt,
                                        @NonNull BluetoothGattCharacteristic characteristic,
                                        @NonNull byte[] value)
    {
    }

    /**
     * Unlike onCharacteristicRead, status comes before the value array here, so an override must
     * keep this parameter order.
     */
    public void onDescriptorRead(@NonNull BluetoothGatt gatt,
                                 @NonNull BluetoothGattDescriptor descriptor,
                                 int status,
                                 @NonNull byte[] value)
    {
    }

    public void onDescriptorWrite(BluetoothGatt gatt,
                                  BluetoothGattDescriptor descriptor,
                                  int status)
    {
    }

    public void onReliableWriteCompleted(BluetoothGatt gatt, int status)
    {
    }

    /**
     * The default does nothing, so a subclass must override this to react when the device connects
     * or disconnects.
     */
    public void onConnectionStateChange(BluetoothGatt gatt,
                                        int status,
                                        int newState)
    {
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status)
    {
    }

    /**
     * Receives the new connection interval, latency and timeout together with a status code.
     */
    public void onConnectionUpdated(BluetoothGatt gatt,
                                    int interval,
                                    int latency,
                                    int timeout,
                                    int status)
    {
    }

    public void onServiceChanged(@NonNull BluetoothGatt gatt)
    {
    }
}
