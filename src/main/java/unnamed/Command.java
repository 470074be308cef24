package unnamed;

// A command of the device's OTA transport: its op code and the bytes it carries
// (ValueCommand, StatusPacket and PayloadPacket give both).
public abstract class Command {
    public abstract short getCode();

    public abstract byte[] getPayload();
}
