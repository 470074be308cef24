/*
 * Maps numeric GATT status codes to readable names for log lines. Unlisted codes fall back to a
 * hex form.
 */
package unnamed;

import java.util.Locale;

// Log names of GATT status codes (BluetoothGatt.GATT_*).
public final class GattCodeNames {
    private GattCodeNames() {
    }

    /**
     * For example, 133 gives "GATT_ERROR", and an unlisted 34 gives "GATT_STATUS_0x22". A negative
     * value prints all eight hex digits, so -1 gives "GATT_STATUS_0xFFFFFFFF". Locale.US keeps the
     * hex digits ASCII.
     */
    public static String codeName(int status) {
        switch (status) {
            case 0: return "GATT_SUCCESS";
            case 2: return "GATT_READ_NOT_PERMITTED";
            case 3: return "GATT_WRITE_NOT_PERMITTED";
            case 5: return "GATT_INSUFFICIENT_AUTHENTICATION";
            case 6: return "GATT_REQUEST_NOT_SUPPORTED";
            case 7: return "GATT_INVALID_OFFSET";
            case 8: return "GATT_CONNECTION_TIMEOUT";
            case 13: return "GATT_INVALID_ATTRIBUTE_LENGTH";
            case 15: return "GATT_INSUFFICIENT_ENCRYPTION";
            case 19: return "GATT_CONNECTION_TERMINATED_PEER_USER";
            case 22: return "GATT_CONNECTION_TERMINATED_LOCAL_HOST";
            case 133: return "GATT_ERROR";
            case 143: return "GATT_CONNECTION_CONGESTED";
            case 257: return "GATT_FAILURE";
            default: return String.format(Locale.US, "GATT_STATUS_0x%02X", status);
        }
    }

    /**
     * Uses the status-code table as it is, so 2 yields "GATT_READ_NOT_PERMITTED" here too.
     */
    public static String stateName(int status) {
        return codeName(status);
    }
}
