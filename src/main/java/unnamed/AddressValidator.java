/*
 * Null-aware checks of strings and Bluetooth addresses. Validity comes from
 * BluetoothAdapter.checkBluetoothAddress, which rejects lower-case hex, and a null address always
 * counts as invalid.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

// Checks of strings and Bluetooth addresses ("00:11:22:AA:BB:CC").
public final class AddressValidator {
    private AddressValidator() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isValid(String address) {
        return address != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    public static boolean isInvalid(String address) {
        return !isValid(address);
    }
}
