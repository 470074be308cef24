package unnamed;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class PrimitiveDispatcher {

    public static final int BOOLEAN_HASH_CODE = -1137755500;
    public static final int DOUBLE_COMPARE = -1137755499;
    public static final int DOUBLE_HASH_CODE = -1137755498;
    public static final int FLOAT_COMPARE = -1137755497;
    public static final int FLOAT_HASH_CODE = -1137755496;
    public static final int LONG_HASH_CODE = -1137755495;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755500:
                return Boolean.hashCode((boolean)args[0]);
            case -1137755499:
                return Double.compare((double)args[0], (double)args[1]);
            case -1137755498:
                return Double.hashCode((double)args[0]);
            case -1137755497:
                return Float.compare((float)args[0], (float)args[1]);
            case -1137755496:
                return Float.hashCode((float)args[0]);
            case -1137755495:
                return Long.hashCode((long)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return dispatch(receiver, routingConstant.intValue(), args);
    }
}
