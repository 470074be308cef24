/*
 * Returns the device's Bluetooth adapter. It prefers the adapter from the BluetoothManager system
 * service and uses the default adapter when there is no context or no manager.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

// The device's Bluetooth adapter, from the system's BluetoothManager.
public final class AdapterProvider {
    private AdapterProvider() {
    }

    public static BluetoothAdapter getAdapter(Context context) {
        // A null context skips the service lookup altogether.
        if (context == null) {
            return BluetoothAdapter.getDefaultAdapter();
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }
}
