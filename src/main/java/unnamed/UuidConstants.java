package unnamed;

import java.util.UUID;

// UUIDs the GATT transfer classes share.
public interface UuidConstants {
    // the Client Characteristic Configuration descriptor (Bluetooth SIG, 0x2902)
    UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
