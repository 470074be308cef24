/*
 * Mirrors the system's bind and unbind callbacks into the manager's public headset, a2dp and
 * hidHost fields. A field is set when its proxy connects and cleared to null when it disconnects,
 * so readers of those fields, such as ProfileReflection, see null and answer disconnected or false
 * once the service goes away. Profile ids other than these three are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

// Keeps the profile proxies of a BluetoothProfileManager as the system binds and unbinds them.
public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothProfileManager manager;

    public ProfileServiceListener(BluetoothProfileManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            manager.headset = (BluetoothHeadset) proxy;
        } else if (profile == BluetoothProfile.A2DP) {
            manager.a2dp = (BluetoothA2dp) proxy;
        } else if (profile == 4) { // BluetoothProfile.HID_HOST
            manager.hidHost = proxy;
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            manager.headset = null;
        } else if (profile == BluetoothProfile.A2DP) {
            manager.a2dp = null;
        } else if (profile == 4) {
            manager.hidHost = null;
        }
    }
}
