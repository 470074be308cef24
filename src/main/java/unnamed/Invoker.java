/*
 * Maps each routing constant to one typed call. The receiver and every argument are cast to the
 * types that call needs, so a wrong type throws ClassCastException, and any exception the call
 * throws passes straight out. Several constants share a value (APPEND and appendObjectId,
 * APPEND_INT and appendIntId, TO_STRING and toStringId, and the three Integer.valueOf names), so
 * either name reaches the same case. An unmatched constant yields null; a matched case returns the
 * call's result, boxed where it is a primitive.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class Invoker {

    /**
     * Constants that share a value are aliases, so a new constant given a value already in use
     * runs that other call.
     */
    public static final int addId = -1137757100;
    public static final int APPEND = -1137757099;
    public static final int APPEND_INT = -1137757098;
    public static final int appendBooleanId = -1137757097;
    public static final int appendIntId = -1137757098;
    public static final int appendObjectId = -1137757099;
    public static final int appendStringId = -1137757096;
    public static final int CHAR_LOOKUP = -1137757095;
    public static final int EQUALS = -1137757094;
    public static final int FORMAT = -1137757093;
    public static final int formatId = -1137757092;
    public static final int GET_ADDRESS = -1137757091;
    public static final int GET_MESSAGE = -1137757090;
    public static final int getByteId = -1137757089;
    public static final int getIntId = -1137757088;
    public static final int getShortId = -1137757087;
    public static final int hasNextId = -1137757086;
    public static final int INTEGER_VALUE_OF = -1137757085;
    public static final int iteratorId = -1137757084;
    public static final int nextId = -1137757083;
    public static final int orderId = -1137757082;
    public static final int TO_STRING = -1137757081;
    public static final int toStringId = -1137757081;
    public static final int uuidToStringId = -1137757080;
    public static final int VALUE_OF = -1137757085;
    public static final int valueOfId = -1137757085;
    public static final int wrapId = -1137757079;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757100:
                return ((Collection)receiver).add((Object)args[0]);
            case -1137757099:
                // append returns the same StringBuilder, so the result can be fed back in as the
                // next receiver to chain appends.
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137757098:
                // (int) on an Object element casts to Integer and then unboxes, so a Long or null
                // argument throws instead of converting.
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137757097:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137757096:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137757095:
                return ((CharSequence)receiver).charAt((Integer)args[0]);
            case -1137757094:
                return receiver.equals((Object)args[0]);
            case -1137757093:
                // args[2] must already be an Object[]. With the varargs form, pass the Locale, the
                // format and the value array as three separate arguments so that the array arrives
                // whole.
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137757092:
                return String.format((String)args[0], (Object[])args[1]);
            case -1137757091:
                return ((BluetoothDevice)receiver).getAddress();
            case -1137757090:
                return ((Throwable)receiver).getMessage();
            case -1137757089:
                return ((ByteBuffer)receiver).get((Integer)args[0]);
            case -1137757088:
                // This is an absolute read: the index picks the first of four bytes and the
                // position does not move, while the buffer's order decides how the bytes combine.
                // Wrapping {0,0,0,1} and reading at 0 gives 1 in the default big-endian order, but
                // 16777216 after order(LITTLE_ENDIAN) through orderId.
                return ((ByteBuffer)receiver).getInt((Integer)args[0]);
            case -1137757087:
                return ((ByteBuffer)receiver).getShort((Integer)args[0]);
            case -1137757086:
                return ((Iterator)receiver).hasNext();
            case -1137757085:
                return Integer.valueOf((int)args[0]);
            case -1137757084:
                return ((Iterable)receiver).iterator();
            case -1137757083:
                return ((Iterator)receiver).next();
            case -1137757082:
                return ((ByteBuffer)receiver).order((ByteOrder)args[0]);
            case -1137757081:
                return receiver.toString();
            case -1137757080:
                return ((UUID)receiver).toString();
            case -1137757079:
                return ByteBuffer.wrap((byte[])args[0]);
        }
        // Reached only by a constant that no case names; callers cannot tell this from a call
        // whose result was null, such as getMessage on an exception without a message.
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant throws NullPointerException on unboxing, before any call is made.
        return invoke(receiver, routingConstant.intValue(), args);
    }

    // Hands the call on to invoke(receiver, routingConstant, args).
    public static Object call(Object receiver, int routingConstant, Object[] args) throws Throwable {
        return invoke(receiver, routingConstant, args);
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object call(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // Skips call(int, Object[]) and goes straight to invoke; the result is the same.
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
