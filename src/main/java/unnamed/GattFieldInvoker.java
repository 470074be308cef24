package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class GattFieldInvoker {

    public static final int DESCRIPTOR_UUID = -1137757800;
    public static final int GET_VALUE = -1137757799;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757800:
                return ((BluetoothGattDescriptor)receiver).getUuid();
            case -1137757799:
                return ((BluetoothGattCharacteristic)receiver).getValue();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
