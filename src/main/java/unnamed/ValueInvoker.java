package unnamed;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ValueInvoker {

    public static final int LONG_VALUE_OF = -1137753900;
    public static final int METHOD_BOOLEAN_VALUE = -1137753899;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137753900:
                return Long.valueOf((long)args[0]);
            case -1137753899:
                return ((Boolean)receiver).booleanValue();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
