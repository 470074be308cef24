package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CoreApiDispatcher {

    public static final int appendBooleanKey = -1137758700;
    public static final int appendIntKey = -1137758699;
    public static final int appendStringKey = -1137758698;
    public static final int booleanValueOfKey = -1137758697;
    public static final int byteValueOfKey = -1137758696;
    public static final int hasNextKey = -1137758695;
    public static final int integerValueOfKey = -1137758694;
    public static final int iteratorKey = -1137758693;
    public static final int listAddKey = -1137758692;
    public static final int nextKey = -1137758691;
    public static final int stringFormatKey = -1137758690;
    public static final int toStringKey = -1137758689;
    public static final int uuidToStringKey = -1137758688;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invokeApi(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137758700:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137758699:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137758698:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137758697:
                return Boolean.valueOf((boolean)args[0]);
            case -1137758696:
                return Byte.valueOf((byte)args[0]);
            case -1137758695:
                return ((Iterator)receiver).hasNext();
            case -1137758694:
                return Integer.valueOf((int)args[0]);
            case -1137758693:
                return ((Iterable)receiver).iterator();
            case -1137758692:
                return ((List)receiver).add((Object)args[0]);
            case -1137758691:
                return ((Iterator)receiver).next();
            case -1137758690:
                return String.format((String)args[0], (Object[])args[1]);
            case -1137758689:
                return receiver.toString();
            case -1137758688:
                return ((UUID)receiver).toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeApi(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invokeApi(receiver, routingConstant.intValue(), args);
    }
}
