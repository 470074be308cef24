package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class MethodDispatcher {

    public static final int APPEND_INT = -1137756500;
    public static final int APPEND_STRING = -1137756499;
    public static final int BOOLEAN_VALUE = -1137756498;
    public static final int boxBooleanId = -1137756498;
    public static final int CURRENT_TIME = -1137756497;
    public static final int DECODE_METHOD = -1137756496;
    public static final int GET_BYTES_METHOD = -1137756495;
    public static final int HAS_NEXT = -1137756494;
    public static final int INT_TO_STRING = -1137756493;
    public static final int INT_VALUE = -1137756492;
    public static final int INTEGER_VALUE_OF = -1137756491;
    public static final int INTENT_FLAGS = -1137756490;
    public static final int IS_EMPTY = -1137756489;
    public static final int ITERATOR = -1137756488;
    public static final int LIST_ADD = -1137756487;
    public static final int LOCATION_GET_ACCURACY = -1137756486;
    public static final int LOCATION_GET_LATITUDE = -1137756485;
    public static final int LOCATION_GET_LONGITUDE = -1137756484;
    public static final int LOCATION_GET_TIME = -1137756483;
    public static final int LOCATION_IS_MOCK = -1137756482;
    public static final int NEXT = -1137756481;
    public static final int PUT_STRING = -1137756480;
    public static final int STRING_FORMAT = -1137756479;
    public static final int TO_STRING = -1137756478;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137756500:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137756499:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137756498:
                return Boolean.valueOf((boolean)args[0]);
            case -1137756497:
                return System.currentTimeMillis();
            case -1137756496:
                return Base64.decode((byte[])args[0],(Integer)args[1]);
            case -1137756495:
                return ((String)receiver).getBytes();
            case -1137756494:
                return ((Iterator)receiver).hasNext();
            case -1137756493:
                return Integer.toString((int)args[0]);
            case -1137756492:
                return ((Number)receiver).intValue();
            case -1137756491:
                return Integer.valueOf((int)args[0]);
            case -1137756490:
                return ((Intent)receiver).addFlags((Integer)args[0]);
            case -1137756489:
                return ((Collection)receiver).isEmpty();
            case -1137756488:
                return ((Iterable)receiver).iterator();
            case -1137756487:
                return ((List)receiver).add((Object)args[0]);
            case -1137756486:
                return ((Location)receiver).getAccuracy();
            case -1137756485:
                return ((Location)receiver).getLatitude();
            case -1137756484:
                return ((Location)receiver).getLongitude();
            case -1137756483:
                return ((Location)receiver).getTime();
            case -1137756482:
                return ((Location)receiver).isFromMockProvider();
            case -1137756481:
                return ((Iterator)receiver).next();
            case -1137756480:
                return ((SharedPreferences.Editor)receiver).putString((String)args[0],(String)args[1]);
            case -1137756479:
                return String.format((String)args[0], (Object[])args[1]);
            case -1137756478:
                return receiver.toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
