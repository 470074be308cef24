package unnamed;

import java.util.UUID;

// The characteristics of the DFU primary service that GattDeviceConnection looks up (write, notify, tx).
// Their values are not in the source (the neighbouring BleUuids has its UUIDs blanked): a run sets them.
public final class UuidGroup {
    public static UUID writeUuid;
    public static UUID notifyUuid;
    public static UUID txUuid;

    private UuidGroup() {
    }
}
