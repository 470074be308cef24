/*
 * Reads header fields from a packet after the superclass read, always setting kind to 3 or 4 from
 * a decoded comparison. With format 0, five shorts become size, width, count, mode16 and position,
 * and flags comes from header[10]. In the other layout, only mode16 and, when hasWidth is false,
 * width are kept from the shorts, and flags again comes from header[10]. Logging is gated by
 * verbose in the first layout and by debug in the second. getRemaining turns position into a byte
 * budget minus the inherited consumed count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class WordRecord extends PagedChunkStream {
    public WordRecord(InputStream input, int count, int frequency) throws IOException {
        super(input, count, frequency);
    }

    @Override
    public void read(ByteBuffer packet) {
        try {
            super.read(packet);
            // kind does not come from the packet; it is 4 when a decoded number exceeds 4 and 3
            // otherwise.
            kind = (Integer.parseInt(StringDecoder.decodeC(new byte[]{}, -1681946009, -53473497, -1520802849, false)) > 4) ? (byte) 4 : (byte) 3;
            if (format == 0) {
                // Masking makes size, width, count and position unsigned (0 to 65535); mode16
                // keeps the signed short.
                size = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0])) & 0xFFFF;
                width = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0])) & 0xFFFF;
                count = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0])) & 0xFFFF;
                mode16 = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0]));
                position = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0])) & 0xFFFF;
                // flags comes from the inherited header array, not from the packet, so header must
                // hold at least 12 bytes or the index fails and is rethrown from the catch.
                flags = header[10];
                // the second header byte is read but not used
                byte trailingFlags = header[11];

                // Eight slots: size, width, count twice at indexes 2 and 3, mode16, position twice
                // at indexes 5 and 6, then flags.
                if (verbose) {
                    Object[] args = new Object[8];
                    Object[] sizeArgs = new Object[(Integer.parseInt(StringDecoder.decodeJ(-893078721, -1187784897, -1456086903, new byte[]{-68}, -2119110456, false)) > 0) ? 1 : 0];
                    // The slot index and the length of sizeArgs both come from decoded
                    // comparisons.
                    sizeArgs[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0] = size;
                    Integer boxedSize = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, sizeArgs);
                    args[(Integer.parseInt(StringDecoder.decodeD(1762251476, new byte[]{18}, -183258339, -1295117167, false)) > 1) ? 1 : 0] = boxedSize;
                    Object[] widthArgs = new Object[(Integer.parseInt(StringDecoder.decodeJ(-893078721, -1187784897, -1456086903, new byte[]{-68}, -2119110456, false)) > 0) ? 1 : 0];
                    widthArgs[0] = width;
                    args[1] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, widthArgs);
                    args[2] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{count});
                    args[3] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{count});
                    args[4] = (Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortBoxer, new Object[]{mode16});
                    args[5] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{position});
                    args[6] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{position});
                    args[7] = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, new Object[]{flags});
                    // Formats the values with a decoded pattern in Locale.US and logs them at
                    // error level.
                    Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatter, new Object[]{Locale.US, StringDecoder.decodeC(new byte[]{}, -1368529704, -2114807224, 1779643487, false), args}));
                }

            } else {
                ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])).shortValue();
                // With hasWidth set, the short is still read to keep later offsets fixed, and
                // width keeps its earlier value.
                if (!hasWidth) {
                    width = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])) & 0xFFFF;
                } else
                    ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])).shortValue();

                ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])).shortValue();
                // The shorts before and after, the slots where format 0 stores size, count and
                // position, are discarded, so those fields keep their earlier values in this
                // layout.
                mode16 = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0]));
                ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[0])).shortValue();
                flags = header[10];
                // the second header byte is read but not used
                byte trailingFlags = header[11];
                // This layout checks debug, not verbose, and logs only mode16 and flags.
                if (debug) {
                    Object[] args = {(Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortBoxer, new Object[]{mode16}), (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, new Object[]{flags})};
                    Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatter, new Object[]{Locale.US, StringDecoder.decodeA(1005569855, new byte[]{}, -1067754633, false), args}));
                }

            }
        } catch (Throwable thrown) {
            // Any throwable from the reflective calls or the header indexing propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getRemaining() {
        // Multiplies position by 4 or 3, chosen by a decoded comparison, and subtracts consumed:
        // with position 10, multiplier 3 and consumed 12, the result is 18; it goes negative once
        // consumed passes the product.
        return position * ((Integer.parseInt(StringDecoder.decodeE(-702766632, 1831466860, new byte[]{59}, 1233349347, false)) > 3) ? 4 : 3) - consumed;
    }

    // Rethrows checked exceptions from the reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the original throwable; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
