/*
 * Decides whether a device's Bluetooth class fits headset-style audio (profile 0) or audio output
 * (profile 1), either from its service bits or from a fixed set of device classes.
 */
package unnamed;

import android.bluetooth.BluetoothClass;

// Tests on a device's Bluetooth class.
public final class BluetoothClassUtils {
    private BluetoothClassUtils() {
    }

    // profile 0: headset, 1: A2DP (as BluetoothClass.doesClassMatch numbers them)
    public static boolean hasMajorClass(BluetoothClass bluetoothClass, int profile) {
        // A device with no class matches neither profile.
        if (bluetoothClass == null) {
            return false;
        }
        int deviceClass = bluetoothClass.getDeviceClass();
        // Any one of these checks is enough; for example, a car-audio device class matches even
        // without the AUDIO service bit.
        if (profile == 0) {
            return bluetoothClass.hasService(BluetoothClass.Service.AUDIO)
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO;
        }
        if (profile == 1) {
            return bluetoothClass.hasService(BluetoothClass.Service.RENDER)
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER
                    || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES;
        }
        // Any profile other than 0 or 1 matches nothing.
        return false;
    }

    /**
     * Gives the same answer as hasMajorClass, under a second name.
     */
    public static boolean matchesDeviceClass(BluetoothClass bluetoothClass, int profile) {
        return hasMajorClass(bluetoothClass, profile);
    }
}
