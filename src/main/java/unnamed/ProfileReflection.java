/*
 * Reads and changes a Bluetooth profile proxy's state while tolerating a null proxy or an absent
 * method. Connection state and connected devices go straight through the public BluetoothProfile
 * interface. Policy reads and writes, connect and disconnect go through call(), which looks the
 * method up on the proxy's runtime class and turns any failure into null, which each caller then
 * reads as false.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Calls on a profile proxy (A2DP, headset, HID host) that are hidden API, by reflection on the proxy's class;
// a missing proxy or method answers "not connected" / false.
public final class ProfileReflection {
    private ProfileReflection() {
    }

    /**
     * Returns null for a null proxy and for any exception from getMethod or invoke, such as a
     * missing method or a throw inside it, after logging that exception; a method with a void
     * result also yields null.
     */
    private static Object call(Object proxy, String method, Class<?>[] types, Object... args) {
        if (proxy == null) {
            return null;
        }
        try {
            Method m = proxy.getClass().getMethod(method, types);
            return m.invoke(proxy, args);
        } catch (Exception e) {
            Logger3.warn(e.toString());
            return null;
        }
    }

    public static int getConnectionState(BluetoothProfile proxy, String className, BluetoothDevice device) {
        return proxy == null ? BluetoothProfile.STATE_DISCONNECTED : proxy.getConnectionState(device);
    }

    public static boolean isConnected(BluetoothProfile proxy, String className, BluetoothDevice device) {
        return getConnectionState(proxy, className, device) == BluetoothProfile.STATE_CONNECTED;
    }

    public static List getConnectedDevices(BluetoothProfile proxy, String className) {
        return proxy == null ? new ArrayList() : proxy.getConnectedDevices();
    }

    public static boolean isPreferred(BluetoothProfile proxy, String className, BluetoothDevice device) {
        Object policy = call(proxy, "getConnectionPolicy", new Class<?>[]{BluetoothDevice.class}, device);
        // A policy of 0 or below, a result that is not an Integer, or null from call() all give
        // false; a policy of 100 gives true.
        return policy instanceof Integer && (Integer) policy > 0;
    }

    public static boolean setPriority(BluetoothProfile proxy, BluetoothDevice device, int priority) {
        Object done = call(proxy, "setConnectionPolicy", new Class<?>[]{BluetoothDevice.class, int.class}, device,
                priority);
        return Boolean.TRUE.equals(done);
    }

    public static boolean connect(BluetoothProfile proxy, BluetoothDevice device) {
        return Boolean.TRUE.equals(call(proxy, "connect", new Class<?>[]{BluetoothDevice.class}, device));
    }

    public static boolean disconnect(BluetoothProfile proxy, BluetoothDevice device) {
        return Boolean.TRUE.equals(call(proxy, "disconnect", new Class<?>[]{BluetoothDevice.class}, device));
    }
}
