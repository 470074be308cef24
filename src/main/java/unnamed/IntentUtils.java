package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

// The Parcelable extra of a Bluetooth intent (EXTRA_DEVICE), in the call form of each API level.
public final class IntentUtils {
    private IntentUtils() {
    }

    public static <T extends Parcelable> T getParcelableExtra(Intent intent, Class<T> type) {
        if (intent == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, type);
        }
        return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
    }
}
