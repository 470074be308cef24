package unnamed;

import android.bluetooth.BluetoothAdapter;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class AdapterInvoker {

    public static final int cancelDiscoveryOp = -1137760000;
    public static final int isEnabledOp = -1137759999;
    public static final int startDiscoveryOp = -1137759998;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137760000:
                return ((BluetoothAdapter)receiver).cancelDiscovery();
            case -1137759999:
                return ((BluetoothAdapter)receiver).isEnabled();
            case -1137759998:
                return ((BluetoothAdapter)receiver).startDiscovery();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
