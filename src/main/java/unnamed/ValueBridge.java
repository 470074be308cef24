package unnamed;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ValueBridge {

    public static final int BOOLEAN_KIND = -1137754000;
    public static final int INT_KIND = -1137753999;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object convert(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137754000:
                return ((Boolean)receiver).booleanValue();
            case -1137753999:
                return ((Number)receiver).intValue();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object convert(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return convert(receiver, routingConstant.intValue(), args);
    }
}
