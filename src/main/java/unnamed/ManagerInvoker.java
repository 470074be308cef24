package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ManagerInvoker {

    public static final int notifyMethod = -1137756800;
    public static final int opGetAdapter = -1137756799;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137756800:
                ((NotificationManager)receiver).notify((Integer)args[0],(Notification)args[1]);return null;
            case -1137756799:
                return ((BluetoothManager)receiver).getAdapter();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
