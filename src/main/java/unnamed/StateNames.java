/*
 * A lookup with no state: 0 to 3 get fixed names, and other values get a formatted number.
 */
package unnamed;

import java.util.Locale;

// Log names of profile connection states (BluetoothProfile.STATE_*).
public final class StateNames {
    private StateNames() {
    }

    public static String describe(int state) {
        switch (state) {
            case 0: return "DISCONNECTED";
            case 1: return "CONNECTING";
            case 2: return "CONNECTED";
            case 3: return "DISCONNECTING";
            // For example, 7 gives "STATE_7"; Locale.US keeps the digits ASCII whatever the device
            // locale.
            default: return String.format(Locale.US, "STATE_%d", state);
        }
    }
}
