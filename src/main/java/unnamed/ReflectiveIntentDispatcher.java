package unnamed;

import android.content.Intent;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ReflectiveIntentDispatcher {

    public static final int addFlagsCallId = -1137754700;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invokeApi(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137754700:
                return ((Intent)receiver).addFlags((Integer)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invokeApi(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invokeApi(receiver, routingConstant.intValue(), args);
    }
}
