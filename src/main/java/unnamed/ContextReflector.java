package unnamed;

import android.content.Context;
import android.content.Intent;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ContextReflector {

    public static final int START_SERVICE = -1137758800;
    public static final int STOP_SERVICE = -1137758799;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137758800:
                return ((Context)receiver).startService((Intent)args[0]);
            case -1137758799:
                return ((Context)receiver).stopService((Intent)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
