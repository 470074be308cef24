/*
 * Reads a fixed run of header fields from a packet after the superclass has read its part, and
 * stores them in the inherited fields kind, flags, width, count, mode16 and position. Every buffer
 * read goes through ReflectiveInvoker or ReflectiveApiDispatcher with an argument array. The
 * inherited format field picks one of two layouts. With format 0, all fields are stored, and
 * position is read only while stage is at most 0. Otherwise the count and position slots are read
 * and discarded, and width is kept only when hasWidth is false. Any throwable from these calls is
 * rethrown unchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class ByteRecord extends PagedChunkStream {
    /**
     * Passes the stream, count and frequency unchanged to PagedChunkStream and sets up no state of
     * its own.
     */
    public ByteRecord(InputStream input, int count, int frequency) throws IOException {
        super(input, count, frequency);
    }

    @Override
    public void read(ByteBuffer packet) {
        try {
            // The superclass reads first, so the reads below continue from where it left the
            // buffer; format, stage, hasWidth and verbose are inherited and are consulted only
            // after this call.
            super.read(packet);

            if (format == 0) {
                // The length of the argument array, 0 or 1, comes from comparing a decoded number
                // with 1; the same expression sizes every argument array in this branch.
                kind = ((Byte) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.byteReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0]));
                flags = ((Byte) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.byteReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0]));
                // Masking with 0xFFFF makes width and count unsigned: a stored short of -1 becomes
                // 65535, while mode16 on the next lines keeps the signed short.
                width = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0])) & 0xFFFF;
                count = 0xFFFF & ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0]));
                mode16 = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0]));

                // With stage above 0 this int is not read by this method, so position keeps
                // whatever value it already had, and that value is what gets logged.
                if (stage <= 0)
                    position = (Integer) ReflectiveApiDispatcher.invokeApi(packet, ReflectiveApiDispatcher.decodedIntKey056, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0]);

                if (verbose) {
                    // Seven slots: kind, flags, width, count, mode16, then position twice at
                    // indexes 5 and 6.
                    Object[] args = new Object[7];
                    Object[] kindArgs = new Object[(Integer.parseInt(StringDecoder.decodeG(new byte[]{76}, -923139516, -1477982374, -68329647, -387990003, false)) > 0) ? 1 : 0];
                    // Both the slot index here and the length of kindArgs come from decoded
                    // comparisons, not from fixed numbers.
                    kindArgs[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0] = kind;
                    Byte boxedKind = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, kindArgs);
                    args[(Integer.parseInt(StringDecoder.decodeC(new byte[]{82}, 1199898193, -184668979, -1922433336, false)) > 1) ? 1 : 0] = boxedKind;
                    Object[] flagsArgs = new Object[(Integer.parseInt(StringDecoder.decodeG(new byte[]{76}, -923139516, -1477982374, -68329647, -387990003, false)) > 0) ? 1 : 0];
                    flagsArgs[0] = flags;
                    args[1] = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, flagsArgs);
                    args[2] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{width});
                    args[3] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{count});
                    args[4] = (Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortBoxer, new Object[]{mode16});
                    args[5] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{position});
                    args[6] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{position});
                    // Formats the seven values with a decoded pattern in Locale.US and logs the
                    // result at warn level.
                    Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatter, new Object[]{Locale.US, StringDecoder.decodeI(527976167, 1299131743, new byte[]{}, -1292297580, -999055094, false), args}));
                }
            } else {
                // This layout passes empty argument arrays and reads the same byte, byte, short,
                // short, short, int sequence as the format-0 branch.
                kind = ((Byte) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.byteReader, new Object[0]));
                flags = ((Byte) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.byteReader, new Object[0]));
                // When hasWidth is set, the short is still read so that later fields stay at the
                // same offsets, but width keeps its earlier value.
                if (!hasWidth) {
                    width = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])) & 0xFFFF;
                } else
                    ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])).shortValue();


                ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])).shortValue();
                // The short read just before, in the slot where format 0 stores count, is
                // discarded, as is the int after; count and position keep their earlier values
                // here.
                mode16 = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0]));
                ((Integer) ReflectiveApiDispatcher.invokeApi(packet, ReflectiveApiDispatcher.decodedIntKey056, new Object[0])).intValue();
                // Only kind, flags and mode16 are logged in this layout.
                if (verbose) {
                    Object[] args = {(Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, new Object[]{kind}), (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, new Object[]{flags}), (Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortBoxer, new Object[]{mode16})};
                    Logger3.warn((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatter, new Object[]{Locale.US, StringDecoder.decodeXz(new byte[]{}, -1850748535, -1632951024, false), args}));
                }
            }
        } catch (Throwable thrown) {
            // Any checked or unchecked throwable from the reflective calls leaves read unchanged,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }

}
