package unnamed;

import android.content.Context;
import android.content.Intent;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class DispatchTable {

    public static final int CONTEXT_BASE_DIR = -1137758400;
    public static final int GET_STRING_EXTRA = -1137758399;
    public static final int LIST_ADD = -1137758398;
    public static final int LIST_CONTAINS = -1137758397;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137758400:
                return ((Context)receiver).getFilesDir();
            case -1137758399:
                return ((Intent)receiver).getStringExtra((String)args[0]);
            case -1137758398:
                return ((List)receiver).add((Object)args[0]);
            case -1137758397:
                return ((List)receiver).contains((Object)args[0]);
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return dispatch(receiver, routingConstant.intValue(), args);
    }
}
