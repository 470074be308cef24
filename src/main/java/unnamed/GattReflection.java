package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class GattReflection {

    public static final int getCharacteristicOp = -1137757600;
    public static final int getServiceOp = -1137757599;
    public static final int getUuidOp = -1137757598;
    public static final int uuidEqualsOp = -1137757597;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757600:
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
            case -1137757599:
                return ((BluetoothGatt)receiver).getService((UUID)args[0]);
            case -1137757598:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
            case -1137757597:
                return receiver.equals((Object)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
