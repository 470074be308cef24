package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;
import java.util.Arrays;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class AndroidCalls {

    public static final int BYTES_MATCH = -1137759900;
    public static final int CHARACTERISTIC_GET_UUID = -1137759899;
    public static final int PARCEL_UUID_FROM_STRING = -1137759898;
    public static final int SERVICE_GET_CHARACTERISTIC = -1137759897;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137759900:
                return Arrays.equals((byte[])args[0],(byte[])args[1]);
            case -1137759899:
                return ((BluetoothGattCharacteristic)receiver).getUuid();
            case -1137759898:
                return ParcelUuid.fromString((String)args[0]);
            case -1137759897:
                return ((BluetoothGattService)receiver).getCharacteristic((UUID)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
