package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.Arrays;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class PlatformInvoker {

    public static final int ARRAYS_EQUALS = -1137755600;
    public static final int FIND_CHARACTERISTIC = -1137755599;
    public static final int GET_UUID = -1137755598;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755600:
                return Arrays.equals((byte[])args[0],(byte[])args[1]);
            case -1137755599:
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
            case -1137755598:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
