package unnamed;

// A switch a run reads from the server side of its link (GattDeviceConnection.getGattServer): whether it is on.
public class ConfigHolder {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
