/*
 * Each routing constant is also the case label of the switch, so the int overload picks the call
 * directly. Values come back boxed, and a void call or an unknown constant returns null. The
 * Integer/varargs overload only unboxes the constant and forwards the argument array unchanged.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class CoreCallDispatcher {

    /**
     * The constants run consecutively, one higher per name, and each repeats a case literal below.
     * A changed or added constant needs the same number as a case, or its calls silently return
     * null.
     */
    public static final int APPEND_BOOLEAN = -1137758600;
    public static final int APPEND_INT = -1137758599;
    public static final int APPEND_OBJECT = -1137758598;
    public static final int APPEND_STRING = -1137758597;
    public static final int ARRAY_COPY = -1137758596;
    public static final int BOOLEAN_VALUE_OF = -1137758595;
    public static final int FORMAT = -1137758594;
    public static final int FORMAT_LOCALE = -1137758593;
    public static final int GET_ADDRESS = -1137758592;
    public static final int GET_BOND_STATE = -1137758591;
    public static final int INTEGER_VALUE_OF = -1137758590;
    public static final int LIST_ADD = -1137758589;
    public static final int POST_DELAYED = -1137758588;
    public static final int REMOVE_CALLBACKS = -1137758587;
    public static final int STRING_EQUALS = -1137758586;
    public static final int THROWABLE_TEXT = -1137758585;
    public static final int TO_STRING = -1137758584;
    public static final int UUID_TO_STRING = -1137758583;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        // Any value not listed falls out of the switch to the null at the end. So a caller cannot
        // tell an unknown constant from a call that returns nothing.
        switch (routingConstant) {
            case -1137758600:
                // Casting args[0] to boolean goes through Boolean, so a non-Boolean argument
                // throws ClassCastException and a null one throws NullPointerException. append
                // returns the same builder, so results can be chained.
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137758599:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137758598:
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137758597:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137758596:
                // Positions 1, 3 and 4 must be boxed Integers, since they are cast to Integer
                // before unboxing. The copy's result is void, so this case returns null
                // explicitly.
                System.arraycopy((Object)args[0],(Integer)args[1],(Object)args[2],(Integer)args[3],(Integer)args[4]);return null;
            case -1137758595:
                return Boolean.valueOf((boolean)args[0]);
            case -1137758594:
                // args[1] must already be an Object[] holding the format arguments, not spread
                // values. For example ("%d steps", new Object[]{5}) gives "5 steps".
                return String.format((String)args[0], (Object[])args[1]);
            case -1137758593:
                // Same as the plain format, but the Locale comes first, so the format string is at
                // args[1] and the argument array at args[2].
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137758592:
                return ((BluetoothDevice)receiver).getAddress();
            case -1137758591:
                return ((BluetoothDevice)receiver).getBondState();
            case -1137758590:
                return Integer.valueOf((int)args[0]);
            case -1137758589:
                return ((List)receiver).add((Object)args[0]);
            case -1137758588:
                // The delay must arrive as a Long; an Integer such as 500 instead of 500L fails
                // the cast. The boolean result is returned boxed.
                return ((Handler)receiver).postDelayed((Runnable)args[0],(Long)args[1]);
            case -1137758587:
                ((Handler)receiver).removeCallbacks((Runnable)args[0]);return null;
            case -1137758586:
                return ((String)receiver).equals((Object)args[0]);
            case -1137758585:
                // Returns getMessage, which can be null for a throwable made without a message.
                return ((Throwable)receiver).getMessage();
            case -1137758584:
                return receiver.toString();
            case -1137758583:
                return ((UUID)receiver).toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant throws NullPointerException on unboxing. With no arguments, args
        // is an empty array, so a case that reads args[0] throws ArrayIndexOutOfBoundsException.
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
