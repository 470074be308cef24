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

    public void onCommandResponse(BluetoothDevice device,
            String command,
            int status,
            Object[] params)
    {}

    public void onDisconnected(BluetoothDevice device, int reason)
    {}
}
