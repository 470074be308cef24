package unnamed;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

// Bond and link state of a remote device.
public final class BondHelper {
    private BondHelper() {
    }

    public static boolean isBonded(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    // BluetoothDevice.isConnected() is hidden API: reached by reflection, false where it is missing.
    public static boolean isConnected(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        try {
            Method method = BluetoothDevice.class.getMethod("isConnected");
            return (Boolean) method.invoke(device);
        } catch (Exception e) {
            return false;
        }
    }
}
