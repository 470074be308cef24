package unnamed;

import java.util.UUID;

// UUIDs the GATT transfer classes share.
public interface UuidConstants {
    // the Client Characteristic Configuration descriptor (Bluetooth SIG, 0x2902); onDescriptorWrite compares the
    // written descriptor with uuidFirst
    UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    UUID uuidFirst = CLIENT_CHARACTERISTIC_CONFIG;
    // the default DFU service and characteristic UUIDs of GattDeviceConnection: not in the source, so none; the
    // run's settings give them (loadUuids)
    UUID uuidThird = null;
    UUID uuidFifth = null;
    UUID uuidSixth = null;
    UUID uuidSeventh = null;
}
