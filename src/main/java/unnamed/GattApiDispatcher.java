package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.Collection;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class GattApiDispatcher {

    public static final int getCharacteristicKey = -1137758000;
    public static final int getUuidKey = -1137757999;
    public static final int listClearKey = -1137757998;
    public static final int uuidEqualsKey = -1137757997;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invokeApi(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137758000:
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
            case -1137757999:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
            case -1137757998:
                ((Collection)receiver).clear();return null;
            case -1137757997:
                return receiver.equals((Object)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeApi(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invokeApi(receiver, routingConstant.intValue(), args);
    }
}
