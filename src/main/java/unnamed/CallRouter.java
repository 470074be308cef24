package unnamed;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CallRouter {

    public static final int TO_STRING = -1137759200;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137759200:
                return String.valueOf((Object)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return dispatch(receiver, routingConstant.intValue(), args);
    }
}
