package unnamed;

import android.content.Context;
import java.util.Calendar;
import java.util.Locale;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class BridgeCalls {

    public static final int CALENDAR_INSTANCE = -1137759400;
    public static final int GET_RESOURCES = -1137759399;
    public static final int SET_TIME = -1137759398;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137759400:
                return Calendar.getInstance((Locale)args[0]);
            case -1137759399:
                return ((Context)receiver).getResources();
            case -1137759398:
                ((Calendar)receiver).setTimeInMillis((Long)args[0]);return null;
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
