/*
 * Abstract callback base for Bluetooth device events: every method has an empty body, so a
 * subclass overrides only the events it needs and the others are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public abstract class BluetoothDeviceListener
{
    public void onConnected(BluetoothDevice device, int status)
    {}

    public void onBonded(BluetoothDevice device, int status)
    {}

	public void onUnbonded(BluetoothDevice device, int status)
	{}

    public void onBondFailed(BluetoothDevice device, int reason)
    {}

    /**
     * Command outcome callback: the command name, a status and an untyped parameter array are
     * handed over as received.
     */
    public void onCommandResponse(BluetoothDevice device,
            String command,
            int status,
            Object[] params)
    {}

    public void onDisconnected(BluetoothDevice device, int reason)
    {}

    // the five profile/bond events that BluetoothProfileManager hands on, with the new state
    public void onFirstActionState(BluetoothDevice device, int state)
    {}

    public void onSecondActionState(BluetoothDevice device, int state)
    {}

    public void onThirdActionState(BluetoothDevice device, int state)
    {}

    public void onFourthActionState(BluetoothDevice device, int state)
    {}

    public void onFifthActionState(BluetoothDevice device, int state)
    {}
}
