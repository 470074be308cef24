package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CoreInvoker {

    public static final int APPEND_BOOLEAN = -1137758500;
    public static final int APPEND_INT = -1137758499;
    public static final int APPEND_OBJECT = -1137758498;
    public static final int APPEND_STRING = -1137758497;
    public static final int BOOLEAN_VALUE_OF = -1137758496;
    public static final int EXCEPTION_TO_STRING = -1137758495;
    public static final int INTEGER_VALUE_OF = -1137758494;
    public static final int LIST_ADD = -1137758493;
    public static final int STRING_FORMAT = -1137758492;
    public static final int STRING_FORMAT_LOCALE = -1137758491;
    public static final int TO_STRING = -1137758490;
    public static final int UUID_TO_STRING = -1137758489;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137758500:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137758499:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137758498:
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137758497:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137758496:
                return Boolean.valueOf((boolean)args[0]);
            case -1137758495:
                return ((Throwable)receiver).toString();
            case -1137758494:
                return Integer.valueOf((int)args[0]);
            case -1137758493:
                return ((List)receiver).add((Object)args[0]);
            case -1137758492:
                return String.format((String)args[0], (Object[])args[1]);
            case -1137758491:
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137758490:
                return receiver.toString();
            case -1137758489:
                return ((UUID)receiver).toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
