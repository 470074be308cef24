package unnamed;

import java.util.UUID;

public abstract class BleUuids {
    public static final UUID serviceUuid = UUID.fromString("");
    public static final UUID notifyCharacteristicUuid = UUID.fromString("");
    public static final UUID descriptorUuid = UUID.fromString("");
    public static final byte[] enableNotifyValue = {1};
}
