package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CallDispatcher {

    public static final int ADD = -1137759300;
    public static final int APPLY = -1137759299;
    public static final int BOOLEAN_VALUE_CALL = -1137759298;
    public static final int BOOLEAN_VALUE_OF = -1137759297;
    public static final int CONTAINS = -1137759296;
    public static final int EDIT = -1137759295;
    public static final int FLOAT_COMPARE = -1137759294;
    public static final int FLOAT_HASH_CODE = -1137759293;
    public static final int GET_STRING = -1137759292;
    public static final int getBytesMethod = -1137759291;
    public static final int HAS_NEXT = -1137759290;
    public static final int INT_HASH_CODE = -1137759289;
    public static final int INT_VALUE_CALL = -1137759288;
    public static final int IS_EMPTY = -1137759287;
    public static final int ITERATOR = -1137759286;
    public static final int LIST_ADD = -1137759285;
    public static final int NEXT = -1137759284;
    public static final int PACKAGE_NAME = -1137759283;
    public static final int STRING_HASH_CODE = -1137759282;
    public static final int TIMESTAMP = -1137759281;
    public static final int timestampCall = -1137759281;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137759300:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137759299:
                ((SharedPreferences.Editor)receiver).apply();return null;
            case -1137759298:
                return ((Boolean)receiver).booleanValue();
            case -1137759297:
                return Boolean.valueOf((boolean)args[0]);
            case -1137759296:
                return ((Collection)receiver).contains((Object)args[0]);
            case -1137759295:
                return ((SharedPreferences)receiver).edit();
            case -1137759294:
                return Float.compare((float)args[0], (float)args[1]);
            case -1137759293:
                return Float.hashCode((float)args[0]);
            case -1137759292:
                return ((SharedPreferences)receiver).getString((String)args[0],(String)args[1]);
            case -1137759291:
                return ((String)receiver).getBytes((Charset)args[0]);
            case -1137759290:
                return ((Iterator)receiver).hasNext();
            case -1137759289:
                return Integer.hashCode((int)args[0]);
            case -1137759288:
                return ((Number)receiver).intValue();
            case -1137759287:
                return ((Collection)receiver).isEmpty();
            case -1137759286:
                return ((Iterable)receiver).iterator();
            case -1137759285:
                return ((List)receiver).add((Object)args[0]);
            case -1137759284:
                return ((Iterator)receiver).next();
            case -1137759283:
                return ((Context)receiver).getPackageName();
            case -1137759282:
                return ((String)receiver).hashCode();
            case -1137759281:
                return System.currentTimeMillis();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to call(receiver, routingConstant, args).
    public static Object dispatch(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return call(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object dispatch(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return call(receiver, routingConstant.intValue(), args);
    }
}
