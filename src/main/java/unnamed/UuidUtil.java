package unnamed;

import android.os.ParcelUuid;

// UUID matching for scan filters.
public final class UuidUtil {
    // the Serial Port Profile UUID that a classic device of the SDK's kind (data length 1) must offer
    public static final ParcelUuid targetUuid = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB");
    // audio sink, headset and hands-free profiles: a device offering any of them is an audio device
    public static final ParcelUuid[] ANY_UUIDS = {
            ParcelUuid.fromString("0000110B-0000-1000-8000-00805F9B34FB"),
            ParcelUuid.fromString("00001108-0000-1000-8000-00805F9B34FB"),
            ParcelUuid.fromString("0000111E-0000-1000-8000-00805F9B34FB")};

    // the Bluetooth Base UUID (00000000-0000-1000-8000-00805F9B34FB) that 16- and 32-bit UUIDs stand in
    private static final long BASE_UUID_MSB = 0x0000000000001000L;
    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;

    private UuidUtil() {
    }

    // A service UUID from advertising data: 2, 4 or 16 bytes, least significant byte first.
    public static ParcelUuid fromBytes(byte[] uuidBytes) {
        int length = uuidBytes.length;
        if (length == 16) {
            long lsb = 0;
            long msb = 0;
            for (int i = 7; i >= 0; i--) {
                lsb = (lsb << 8) | (uuidBytes[i] & 0xFF);
                msb = (msb << 8) | (uuidBytes[i + 8] & 0xFF);
            }
            return new ParcelUuid(new java.util.UUID(msb, lsb));
        }
        long shortValue = 0;
        for (int i = length - 1; i >= 0; i--) {
            shortValue = (shortValue << 8) | (uuidBytes[i] & 0xFF);
        }
        return new ParcelUuid(new java.util.UUID(BASE_UUID_MSB + (shortValue << 32), BASE_UUID_LSB));
    }

    public static boolean containsUuid(ParcelUuid[] uuids, ParcelUuid uuid) {
        if (uuids == null || uuid == null) {
            return false;
        }
        for (ParcelUuid candidate : uuids) {
            if (uuid.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    // no wanted UUIDs: every device passes
    public static boolean containsAnyUuid(ParcelUuid[] uuids, ParcelUuid[] wanted) {
        if (wanted == null || wanted.length == 0) {
            return true;
        }
        return matches(uuids, wanted);
    }

    public static boolean matches(ParcelUuid[] uuids, ParcelUuid[] wanted) {
        if (uuids == null || wanted == null) {
            return false;
        }
        for (ParcelUuid uuid : wanted) {
            if (containsUuid(uuids, uuid)) {
                return true;
            }
        }
        return false;
    }
}
