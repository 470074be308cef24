package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.os.PowerManager;

/** Routes status queries (battery optimisation, Bluetooth on) by number. */
public final class StatusDispatcher {
  public static final int IGNORING_BATTERY_OPTIMIZATIONS = 0;
  public static final int ADAPTER_ENABLED = 1;

  private StatusDispatcher() {
  }

  public static Object dispatch(Object receiver, int code, Object[] args) {
    switch (code) {
      case IGNORING_BATTERY_OPTIMIZATIONS:
        return ((PowerManager) receiver).isIgnoringBatteryOptimizations((String) args[0]);
      case ADAPTER_ENABLED:
        return receiver != null && ((BluetoothAdapter) receiver).isEnabled();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
