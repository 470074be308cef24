package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;

/** Routes system-manager calls by number. */
public final class ManagerInvoker {
  public static final int notifyMethod = 0;
  public static final int opGetAdapter = 1;

  private ManagerInvoker() {
  }

  public static Object invoke(Object receiver, int code, Object[] args) {
    switch (code) {
      case notifyMethod:
        ((NotificationManager) receiver).notify((Integer) args[0], (Notification) args[1]);
        return null;
      case opGetAdapter:
        return ((BluetoothManager) receiver).getAdapter();
      default:
        throw new IllegalArgumentException("unknown call " + code);
    }
  }
}
