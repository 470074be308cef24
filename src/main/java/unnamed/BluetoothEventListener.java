/*
 * Callback base for Bluetooth events: adapter state, RSSI reads, connection and bond changes, and
 * MTU updates. Every method is an empty default, so a subclass overrides only the events it needs.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public abstract class BluetoothEventListener {

	public void onStateChanged(int newState) {}

	public void onDeviceRssiRead(BluetoothDevice device, int rssi) {}

	public void onDeviceConnectionChanged(BluetoothDevice connectedDevice, boolean isNewDevice) {}

	public void onDeviceBondChanged(BluetoothDevice connectedDevice, boolean isNewDevice) {}

	public void onDeviceMtuChanged(BluetoothDevice device, int mtu) {}
}
