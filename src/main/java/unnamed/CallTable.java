/*
 * Maps each named constant to one platform or JDK call, so a caller passes a constant instead of
 * naming the method. The varargs invoke unboxes the constant and hands it to the int invoke. That
 * method casts the receiver and each argument to the types its case needs, runs the call and
 * returns the result, with primitives boxed and void calls giving null. No state is kept between
 * calls.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CallTable {

    /**
     * The constants run consecutively from this value up to TO_STRING, and each one equals the
     * case label of its call.
     */
    public static final int ADD = -1137759100;
    public static final int ADD_VIEW = -1137759099;
    public static final int APPEND = -1137759098;
    public static final int BOOLEAN_VALUE_OF = -1137759097;
    public static final int CONCAT = -1137759096;
    public static final int FORMAT = -1137759095;
    public static final int FORMAT_WITH_LOCALE = -1137759094;
    public static final int GET = -1137759093;
    public static final int GET_MESSAGE = -1137759092;
    public static final int GET_RESOURCE_NAME = -1137759091;
    public static final int GET_RESOURCES = -1137759090;
    public static final int HAS_NEXT = -1137759089;
    public static final int INFLATE = -1137759088;
    public static final int INTEGER_VALUE_OF = -1137759087;
    public static final int ITERATOR = -1137759086;
    public static final int NEXT = -1137759085;
    public static final int SIZE = -1137759084;
    public static final int TO_STRING = -1137759083;
    /**
     * INTEGER_VALUE_OF and VALUE_OF hold the same value, so both select the Integer.valueOf case.
     */
    public static final int VALUE_OF = -1137759087;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // A constant with no case falls through to return null, the same result a void call such
        // as addView gives.
        switch (routingConstant) {
            case -1137759100:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137759099:
                ((ViewGroup)receiver).addView((View)args[0]);return null;
            case -1137759098:
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137759097:
                // The cast unboxes args[0], so it must be a Boolean; a null there throws
                // NullPointerException.
                return Boolean.valueOf((boolean)args[0]);
            case -1137759096:
                return ((String)receiver).concat((String)args[0]);
            case -1137759095:
                // The format arguments arrive packed in one Object[] at args[1], not spread across
                // args.
                return String.format((String)args[0], (Object[])args[1]);
            case -1137759094:
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137759093:
                return ((List)receiver).get((Integer)args[0]);
            case -1137759092:
                return ((Throwable)receiver).getMessage();
            case -1137759091:
                return ((Resources)receiver).getResourceName((Integer)args[0]);
            case -1137759090:
                return ((View)receiver).getResources();
            case -1137759089:
                return ((Iterator)receiver).hasNext();
            case -1137759088:
                // Expects args in the order layout id, parent ViewGroup, attach flag; the Boolean
                // is unboxed, so it cannot be null.
                return ((LayoutInflater)receiver).inflate((Integer)args[0],(ViewGroup)args[1],(Boolean)args[2]);
            case -1137759087:
                return Integer.valueOf((int)args[0]);
            case -1137759086:
                return ((Iterable)receiver).iterator();
            case -1137759085:
                return ((Iterator)receiver).next();
            case -1137759084:
                return ((Collection)receiver).size();
            case -1137759083:
                return receiver.toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant throws NullPointerException when it is unboxed.
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
