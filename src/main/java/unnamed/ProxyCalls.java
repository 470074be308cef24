package unnamed;

import android.content.IntentFilter;
import java.util.Calendar;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ProxyCalls {

    public static final int ADD = -1137755400;
    public static final int ADD_ACTION = -1137755399;
    public static final int GET_MESSAGE = -1137755398;
    public static final int GET_TIME_IN_MILLIS = -1137755397;
    public static final int SET = -1137755396;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755400:
                ((Calendar)receiver).add((Integer)args[0],(Integer)args[1]);return null;
            case -1137755399:
                ((IntentFilter)receiver).addAction((String)args[0]);return null;
            case -1137755398:
                return ((Throwable)receiver).getMessage();
            case -1137755397:
                return ((Calendar)receiver).getTimeInMillis();
            case -1137755396:
                ((Calendar)receiver).set((Integer)args[0],(Integer)args[1]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
