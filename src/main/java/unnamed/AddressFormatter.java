/*
 * Turns Bluetooth addresses, devices, raw address bytes and a GATT peer's service table into
 * strings for logging. format(device) reuses the string formatter with masking forced on, and
 * formatAddress is only a second name for format.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Locale;

// Bluetooth addresses and devices as log text; masked addresses keep the first and last octet only.
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(String address, boolean masked) {
        if (address == null) {
            return null;
        }
        // Only the 17-character colon form is masked; any other length, such as "AA:BB", comes
        // back unchanged.
        if (!masked || address.length() != 17) {
            return address;
        }
        // For "00:11:22:AA:BB:CC" this keeps "00:" and "CC", giving "00:**:**:**:**:CC".
        return address.substring(0, 3) + "**:**:**:**:" + address.substring(15);
    }

    public static String formatAddress(String address, boolean masked) {
        return format(address, masked);
    }

    public static String format(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        // A device whose name is null prints as "null(00:**:**:**:**:CC)", because %s renders null
        // that way.
        return String.format(Locale.US, "%s(%s)", device.getName(), format(device.getAddress(), true));
    }

    // six address bytes, most significant first, as "AA:BB:CC:DD:EE:FF"
    public static String fromBytes(byte[] bytes) {
        // Fewer than six bytes gives null, and bytes past the sixth are ignored.
        if (bytes == null || bytes.length < 6) {
            return null;
        }
        return String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X",
                bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]);
    }

    // the services and characteristics a GATT peer offers, one per line
    public static String describeServices(BluetoothGatt gatt) {
        StringBuilder builder = new StringBuilder();
        // A null gatt yields an empty string rather than null, so callers can append the result
        // directly.
        if (gatt == null) {
            return builder.toString();
        }
        for (BluetoothGattService service : gatt.getServices()) {
            builder.append("service ").append(service.getUuid()).append('\n');
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                builder.append("  characteristic ").append(characteristic.getUuid())
                        .append(String.format(Locale.US, " properties=0x%02X", characteristic.getProperties()))
                        .append('\n');
            }
        }
        return builder.toString();
    }
}
