/*
 * Maps routing constants, each with its own value, to direct typed calls for building strings,
 * reading byte buffers in sequence and walking lists. The buffer reads are relative, so repeated
 * calls on one buffer consume bytes in order and depend on the position that earlier calls left.
 * Iteration likewise needs hasNext before each next. An unmatched constant returns null, and the
 * casts fail with ClassCastException on the wrong types.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

// Routes platform calls by routing constant: invoke(receiver, routingConstant, args) runs the one call its
// switch case names, the same way as ReflectiveInvoker. Only the members that callers use are declared.
public class JdkCalls {

    public static final int APPEND_BOOLEAN = -1137756900;
    public static final int APPEND_INT = -1137756899;
    public static final int APPEND_OBJECT = -1137756898;
    public static final int APPEND_STRING = -1137756897;
    public static final int BUFFER_GET = -1137756896;
    public static final int BUFFER_GET_SHORT = -1137756895;
    public static final int BUFFER_ORDER = -1137756894;
    public static final int BUFFER_WRAP = -1137756893;
    public static final int BUILDER_TO_STRING = -1137756892;
    public static final int EXCEPTION_MESSAGE = -1137756891;
    public static final int INTEGER_VALUE_OF = -1137756890;
    public static final int ITERATOR_HAS_NEXT = -1137756889;
    public static final int ITERATOR_NEXT = -1137756888;
    public static final int LIST_GET = -1137756887;
    public static final int LIST_ITERATOR = -1137756886;
    public static final int LIST_SIZE = -1137756885;
    public static final int STRING_FORMAT = -1137756884;
    public static final int STRING_FORMAT_LOCALE = -1137756883;
    public static final int UUID_TO_STRING = -1137756882;

    // Performs the call selected by the routing constant on the receiver with the given arguments.
    public static Object invoke(Object receiver, int routingConstant, Object[] args) throws Throwable {
        switch (routingConstant) {
            case -1137756900:
                return ((StringBuilder)receiver).append((boolean)args[0]);
            case -1137756899:
                return ((StringBuilder)receiver).append((int)args[0]);
            case -1137756898:
                return ((StringBuilder)receiver).append((Object)args[0]);
            case -1137756897:
                return ((StringBuilder)receiver).append((String)args[0]);
            case -1137756896:
                // This is a relative read: it returns the byte at the position and advances the
                // position by one. Wrapping {5,0,1}, get gives 5, then getShort gives 1
                // (big-endian) and leaves the position at 3, where another read throws
                // BufferUnderflowException.
                return ((ByteBuffer)receiver).get();
            case -1137756895:
                return ((ByteBuffer)receiver).getShort();
            case -1137756894:
                // Set the order before any getShort, because it governs how later multi-byte reads
                // combine their bytes; order returns the same buffer.
                return ((ByteBuffer)receiver).order((ByteOrder)args[0]);
            case -1137756893:
                return ByteBuffer.wrap((byte[])args[0]);
            case -1137756892:
                return ((StringBuilder)receiver).toString();
            case -1137756891:
                return ((Throwable)receiver).getMessage();
            case -1137756890:
                return Integer.valueOf((int)args[0]);
            case -1137756889:
                return ((Iterator)receiver).hasNext();
            case -1137756888:
                // Throws NoSuchElementException once the iterator is exhausted; calling hasNext
                // first guards against this.
                return ((Iterator)receiver).next();
            case -1137756887:
                // An index outside 0 to size minus one throws IndexOutOfBoundsException rather
                // than returning null.
                return ((List)receiver).get((Integer)args[0]);
            case -1137756886:
                return ((List)receiver).iterator();
            case -1137756885:
                return ((List)receiver).size();
            case -1137756884:
                return String.format((String)args[0], (Object[])args[1]);
            case -1137756883:
                // The value array is passed whole as the format's varargs. A format that expects
                // more values than the array holds throws MissingFormatArgumentException.
                return String.format((Locale)args[0], (String)args[1], (Object[])args[2]);
            case -1137756882:
                return ((UUID)receiver).toString();
        }
        return null;
    }

    // Same call for callers that pass the arguments one by one, pass none, or spread an array.
    public static Object invoke(Object receiver, Integer routingConstant, Object... args) throws Throwable {
        // A null routingConstant fails with NullPointerException when it is unboxed.
        return invoke(receiver, routingConstant.intValue(), args);
    }
}
