/*
 * Abstract hook for opening a GATT connection, so callers can supply the connect strategy
 * (auto-connect flag, transport and PHY) behind one method.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;

public abstract class BluetoothConnector {

	public abstract BluetoothGatt connectGatt(Context context, BluetoothDevice device, boolean autoConnect, int transport, int phy, BluetoothGattCallback callback);
}
