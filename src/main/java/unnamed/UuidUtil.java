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

    private UuidUtil() {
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
