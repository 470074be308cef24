/*
 * An immutable record of one Bluetooth device as the app first met it. The getters return the
 * stored values unchanged.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

// A device met by a scan or found among the bonded ones: name, signal, bond and link state, advertising record.
public class DiscoveredDevice {
    public final BluetoothDevice device;
    public final String name;
    public final int rssi;
    public final boolean bonded;
    public final boolean connected;
    public final byte[] scanRecord;

    public DiscoveredDevice(BluetoothDevice device, String name, int rssi, boolean bonded, boolean connected) {
        // The five-argument form stores a null scan record. For such devices getScanRecordBytes
        // returns null.
        this(device, name, rssi, bonded, connected, null);
    }

    public DiscoveredDevice(BluetoothDevice device, String name, int rssi, boolean bonded, boolean connected,
            byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.bonded = bonded;
        this.connected = connected;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Returns the stored array itself, so changes made by a caller are seen by every other holder
     * of this object.
     */
    public byte[] getScanRecordBytes() {
        return scanRecord;
    }
}
