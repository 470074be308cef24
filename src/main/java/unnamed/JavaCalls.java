/*
 * Maps routing constants to direct typed calls on buffers, builders, lists, strings and boxing
 * helpers; unlike Invoker's aliases, each constant here has its own value. The casts on the
 * receiver and arguments fail with ClassCastException or NullPointerException for wrong or null
 * input, and exceptions from the call pass out unchanged. An unmatched constant and the void
 * arraycopy case both return null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class JavaCalls {

    public static final int ARRAY_COPY = -1137757000;
    public static final int BOOLEAN_VALUE_OF = -1137756999;
    public static final int BYTE_BUFFER_GET_INT = -1137756998;
    public static final int BYTE_BUFFER_GET_SHORT = -1137756997;
    public static final int BYTE_BUFFER_ORDER = -1137756996;
    public static final int BYTE_BUFFER_WRAP = -1137756995;
    public static final int BYTE_VALUE_OF = -1137756994;
    public static final int INTEGER_VALUE_OF = -1137756993;
    public static final int LIST_CONTAINS = -1137756992;
    public static final int MATH_MIN = -1137756991;
    public static final int STRING_BUILDER_APPEND_BOOLEAN = -1137756990;
    public static final int STRING_BUILDER_APPEND_INT = -1137756989;
    public static final int STRING_BUILDER_APPEND_STRING = -1137756988;
    public static final int STRING_FORMAT = -1137756987;
    public static final int STRING_FORMAT_LOCALE = -1137756986;
    public static final int THROWABLE_TO_STRING = -1137756985;
    public static final int TO_STRING = -1137756984;
    public static final int UUID_TO_STRING = -1137756983;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137757000:
                // The arguments are source, source start, destination, destination start and
                // count. Copying 3 from index 1 of {9,8,7,6} into a 3-slot array at 0 gives
                // {8,7,6}; a range past either end throws IndexOutOfBoundsException.
                System.arraycopy((Object)args[0],(Integer)args[1],(Object)args[2],(Integer)args[3],(Integer)args[4]);return null;
            case -1137756999:
                return Boolean.valueOf((boolean)args[0]);
            case -1137756998:
                return ((ByteBuffer)receiver).getInt((Integer)args[0]);
            case -1137756997:
                // Reads the two bytes at the index without moving the position: {0,1} read at 0
                // gives 1 in big-endian order and 256 after order(LITTLE_ENDIAN).
                return ((ByteBuffer)receiver).getShort((Integer)args[0]);
            case -1137756996:
                return ((ByteBuffer)receiver).order((ByteOrder)args[0]);
            case -1137756995:
                return ByteBuffer.wrap((byte[])args[0]);
            case -1137756994:
                // args[0] must be a Byte. An int literal boxed by the varargs call becomes an
                // Integer and throws ClassCastException, so the value passed must be byte-typed.
                return Byte.valueOf((byte)args[0]);
            case -1137756993:
                return Integer.valueOf((int)args[0]);
            case -1137756992:
                return ((List)receiver).contains((Object)args[0]);
            case -1137756991:
                // Both arguments must be Integers; min(3, 7) returns 3, boxed.
                return Math.min((int)args[0], (int)args[1]);
            case -1137756990:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137756989:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137756988:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137756987:
                return String.format((String)args[0], (Object[])args[1]);
            case -1137756986:
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137756985:
                // Unlike getMessage, toString puts the class name first, so an exception without a
                // message still yields text.
                return ((Throwable)receiver).toString();
            case -1137756984:
                return receiver.toString();
            case -1137756983:
                return ((UUID)receiver).toString();
        }
        // Null here also means that the constant matched no case.
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
