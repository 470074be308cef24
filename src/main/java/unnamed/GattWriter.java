package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;

// Characteristic and descriptor writes in the call form of each API level (API 33 takes the value as argument).
public final class GattWriter {
    private GattWriter() {
    }

    @SuppressWarnings("deprecation")
    public static boolean writeCharacteristicBytes(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            byte[] value) {
        if (gatt == null || characteristic == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(characteristic, value, characteristic.getWriteType())
                    == BluetoothGatt.GATT_SUCCESS;
        }
        characteristic.setValue(value);
        return gatt.writeCharacteristic(characteristic);
    }

    @SuppressWarnings("deprecation")
    public static boolean writeDescriptorBytes(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        if (gatt == null || descriptor == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS;
        }
        descriptor.setValue(value);
        return gatt.writeDescriptor(descriptor);
    }

    // drops the peer's cached services (BluetoothGatt.refresh, a hidden call) so that the next discovery reads them anew
    public static boolean resetState(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            return (Boolean) gatt.getClass().getMethod("refresh").invoke(gatt);
        } catch (Exception e) {
            return false;
        }
    }
}
