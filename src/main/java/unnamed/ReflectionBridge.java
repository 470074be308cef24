/*
 * Maps each routing constant to one collection, iterator, StringBuilder, Handler, Intent or
 * formatting call and returns the result boxed as an Object. Several constants share a value, so
 * pairs such as HAS_NEXT and HAS_NEXT_METHOD reach the same case. A value with no case, and every
 * call with a void result, returns null. Exceptions from the casts or from the call itself reach
 * the caller unchanged.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class ReflectionBridge {

    public static final int ADD = -1137755100;
    public static final int APPEND_BOOLEAN = -1137755099;
    public static final int APPEND_INT = -1137755098;
    public static final int APPEND_STRING = -1137755097;
    public static final int EQUALS = -1137755096;
    public static final int GET = -1137755095;
    public static final int GET_MESSAGE = -1137755094;
    public static final int GET_NAME_METHOD = -1137755093;
    public static final int HANDLER_REMOVE = -1137755092;
    /**
     * Shares its value with HANDLER_REMOVE, so both reach removeCallbacksAndMessages; a null token
     * in args[0] makes the Handler drop every pending callback and message.
     */
    public static final int HANDLER_REMOVE_ALL = -1137755092;
    public static final int HAS_NEXT = -1137755091;
    public static final int HAS_NEXT_METHOD = -1137755091;
    public static final int INTEGER_VALUE_OF = -1137755090;
    public static final int ITERATOR = -1137755089;
    public static final int ITERATOR_METHOD = -1137755089;
    public static final int NEXT = -1137755088;
    public static final int NEXT_METHOD = -1137755088;
    public static final int SET_ACTION_METHOD = -1137755087;
    public static final int SIZE = -1137755086;
    public static final int STRING_FORMAT = -1137755085;
    public static final int TO_STRING = -1137755084;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137755100:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137755099:
                // The (boolean) and (int) casts here unbox args[0], so it must be a Boolean or an
                // Integer; null throws NullPointerException and any other box type throws
                // ClassCastException.
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137755098:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137755097:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137755096:
                return receiver.equals((Object)args[0]);
            case -1137755095:
                // The Integer is unboxed to an index, so a value outside 0 to size() - 1 throws
                // IndexOutOfBoundsException.
                return ((List)receiver).get((Integer)args[0]);
            case -1137755094:
                return ((Throwable)receiver).getMessage();
            case -1137755093:
                return ((Class)receiver).getName();
            case -1137755092:
                ((Handler)receiver).removeCallbacksAndMessages((Object)args[0]);return null;
            case -1137755091:
                return ((Iterator)receiver).hasNext();
            case -1137755090:
                return Integer.valueOf((int)args[0]);
            case -1137755089:
                return ((Iterable)receiver).iterator();
            case -1137755088:
                // Throws NoSuchElementException once HAS_NEXT has returned false for the same
                // iterator.
                return ((Iterator)receiver).next();
            case -1137755087:
                // setAction returns the same Intent, so the caller can keep passing the result
                // back in as the next receiver.
                return ((Intent)receiver).setAction((String)args[0]);
            case -1137755086:
                return ((Collection)receiver).size();
            case -1137755085:
                // args[1] must already be an Object[], which becomes the format's argument list;
                // ("%d of %d", new Object[]{2, 5}) gives "2 of 5".
                return String.format((String)args[0], (Object[])args[1]);
            case -1137755084:
                return receiver.toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant throws NullPointerException at this unboxing.
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
