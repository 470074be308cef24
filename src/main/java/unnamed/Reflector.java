package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class Reflector {

    public static final int ARRAY_COPY = -1137754500;
    public static final int BOOLEAN_VALUE_OF = -1137754499;
    public static final int bufferOrder = -1137754498;
    public static final int bufferSize = -1137754497;
    public static final int bufferWrap = -1137754496;
    public static final int BUILDER_APPEND_INT = -1137754495;
    public static final int BUILDER_APPEND_STRING = -1137754494;
    public static final int BUILDER_TO_STRING = -1137754493;
    public static final int CHECK_SELF_PERMISSION = -1137754492;
    public static final int DEVICE_GET_ADDRESS = -1137754491;
    public static final int exceptionMessage = -1137754490;
    public static final int GET_MESSAGE = -1137754490;
    public static final int INTEGER_VALUE_OF = -1137754489;
    public static final int LIST_GET = -1137754488;
    public static final int LIST_SIZE = -1137754487;
    public static final int SET_ACTION = -1137754486;
    public static final int STRING_EQUALS = -1137754485;
    public static final int STRING_FORMAT = -1137754484;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137754500:
                System.arraycopy((Object)args[0],(Integer)args[1],(Object)args[2],(Integer)args[3],(Integer)args[4]);return null;
            case -1137754499:
                return Boolean.valueOf((boolean)args[0]);
            case -1137754498:
                return ((ByteBuffer)receiver).order((ByteOrder)args[0]);
            case -1137754497:
                return ((Buffer)receiver).remaining();
            case -1137754496:
                return ByteBuffer.wrap((byte[])args[0]);
            case -1137754495:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137754494:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137754493:
                return ((StringBuilder)receiver).toString();
            case -1137754492:
                return ((Context)receiver).checkSelfPermission((String)args[0]);
            case -1137754491:
                return ((BluetoothDevice)receiver).getAddress();
            case -1137754490:
                return ((Throwable)receiver).getMessage();
            case -1137754489:
                return Integer.valueOf((int)args[0]);
            case -1137754488:
                return ((List)receiver).get((Integer)args[0]);
            case -1137754487:
                return ((List)receiver).size();
            case -1137754486:
                return ((Intent)receiver).setAction((String)args[0]);
            case -1137754485:
                return ((String)receiver).equals((Object)args[0]);
            case -1137754484:
                return String.format((String)args[0], (Object[])args[1]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
