package unnamed;

import android.content.res.Resources;
import java.io.File;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ReflectCalls {

    public static final int CURRENT_TIME_MILLIS = -1137755200;
    public static final int DISPLAY_METRICS = -1137755199;
    public static final int STORE_EXISTS = -1137755198;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755200:
                return System.currentTimeMillis();
            case -1137755199:
                return ((Resources)receiver).getDisplayMetrics();
            case -1137755198:
                return ((File)receiver).exists();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
