package unnamed;

// What a scanner's caller hears: the scan state (BluetoothDeviceScanner.STATE_*), each device found, a restart.
public abstract class CompletionHandler {
    public void setLevel(int state) {
    }

    public void accept(DiscoveredDevice device) {
    }

    public void reset() {
    }
}
