package unnamed;

import java.util.UUID;

// The service and characteristic a device indicates its state on (GattDeviceConnection.discoverNotifyService).
// Their values are not in the source: a run sets them.
public final class ServiceIds {
    public static UUID primaryUuid;
    public static UUID quinaryUuid;

    private ServiceIds() {
    }
}
