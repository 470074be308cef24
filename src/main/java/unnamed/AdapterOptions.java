package unnamed;

// How a run treats the local adapter: whether the device must be bonded before it connects (supported), and the
// transport it asks for (adapterMode, BluetoothDevice.TRANSPORT_*).
public class AdapterOptions {
    public boolean supported;
    public int adapterMode = 2;

    public boolean isSupported() {
        return supported;
    }
}
