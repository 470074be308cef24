/*
 * Holds four GATT characteristic UUIDs, each a 16-bit short id set into the standard Bluetooth
 * base UUID, plus a one-byte value for enabling notifications.
 */
package unnamed;

import java.util.UUID;

public abstract class BleUuids2 {

    public static final UUID CHAR_WRITE_UUID = UUID.fromString("0000ffd1-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_WRITE_NO_RESPONSE_UUID = UUID.fromString("0000ffd2-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_READ_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_NOTIFY_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    public static final byte[] ENABLE_NOTIFY_VALUE = {0x01};
}
