package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class PlatformCalls {

    public static final int CHARACTERISTIC_UUID = -1137755700;
    public static final int GET_CHARACTERISTIC = -1137755699;
    public static final int GET_SERVICE = -1137755698;
    public static final int SET_WRITE_TYPE = -1137755697;
    public static final int THREAD_SET_NAME = -1137755696;
    public static final int THREAD_START = -1137755695;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755700:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
            case -1137755699:
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
            case -1137755698:
                return ((BluetoothGatt)receiver).getService((UUID)args[0]);
            case -1137755697:
                ((BluetoothGattCharacteristic)receiver).setWriteType((Integer)args[0]);return null;
            case -1137755696:
                ((Thread)receiver).setName((String)args[0]);return null;
            case -1137755695:
                ((Thread)receiver).start();return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
