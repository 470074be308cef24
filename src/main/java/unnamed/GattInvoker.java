package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import java.util.Collection;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class GattInvoker {

    public static final int clearId = -1137757700;
    public static final int equalsId = -1137757699;
    public static final int GET_CHARACTERISTIC = -1137757698;
    public static final int GET_SERVICE = -1137757697;
    public static final int GET_UUID = -1137757696;
    public static final int getCharacteristicId = -1137757698;
    public static final int getUuidId = -1137757696;
    public static final int SET_WRITE_TYPE = -1137757695;
    public static final int UUID_EQUALS = -1137757699;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757700:
                ((Collection)receiver).clear();return null;
            case -1137757699:
                return receiver.equals((Object)args[0]);
            case -1137757698:
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
            case -1137757697:
                return ((BluetoothGatt)receiver).getService((UUID)args[0]);
            case -1137757696:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
            case -1137757695:
                ((BluetoothGattCharacteristic)receiver).setWriteType((Integer)args[0]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
