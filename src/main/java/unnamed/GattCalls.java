package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class GattCalls {

    public static final int CHARACTERISTIC_FLAGS = -1137757900;
    public static final int DESCRIPTOR_VALUE = -1137757899;
    public static final int GET_DESCRIPTOR = -1137757898;
    public static final int GET_PROPERTIES = -1137757900;
    public static final int SERVICE_UUID = -1137757897;
    public static final int SET_NOTIFICATION = -1137757896;
    public static final int WRITE_CHARACTERISTIC = -1137757895;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757900:
                return ((BluetoothGattCharacteristic)receiver).getProperties();
            case -1137757899:
                return ((BluetoothGattDescriptor)receiver).getValue();
            case -1137757898:
                return ((BluetoothGattCharacteristic)receiver).getDescriptor((UUID)args[0]);
            case -1137757897:
                return ((BluetoothGattService)receiver).getUuid();
            case -1137757896:
                return ((BluetoothGatt)receiver).setCharacteristicNotification((BluetoothGattCharacteristic)args[0],(Boolean)args[1]);
            case -1137757895:
                return ((BluetoothGatt)receiver).writeCharacteristic((BluetoothGattCharacteristic)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
