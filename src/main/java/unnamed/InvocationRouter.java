package unnamed;

import java.util.Collection;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class InvocationRouter {

    public static final int LIST_ADD_METHOD = -1137757300;
    public static final int LIST_TO_ARRAY_METHOD = -1137757299;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object route(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757300:
                return ((List)receiver).add((Object)args[0]);
            case -1137757299:
                return ((Collection)receiver).toArray((Object[])args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object route(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return route(receiver, routingConstant.intValue(), args);
    }
}
