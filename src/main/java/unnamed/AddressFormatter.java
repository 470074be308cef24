package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Locale;

// Bluetooth addresses and devices as log text; masked addresses keep the first and last octet only.
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(String address, boolean masked) {
        if (address == null) {
            return null;
        }
        if (!masked || address.length() != 17) {
            return address;
        }
        return address.substring(0, 3) + "**:**:**:**:" + address.substring(15);
    }

    public static String formatAddress(String address, boolean masked) {
        return format(address, masked);
    }

    public static String format(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        return String.format(Locale.US, "%s(%s)", device.getName(), format(device.getAddress(), true));
    }

    // six address bytes, most significant first, as "AA:BB:CC:DD:EE:FF"
    public static String fromBytes(byte[] bytes) {
        if (bytes == null || bytes.length < 6) {
            return null;
        }
        return String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X",
                bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]);
    }
}
