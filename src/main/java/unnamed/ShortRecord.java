/*
 * Reads a fixed sequence from a packet after the superclass read: mode16, kind, pitch, a discarded
 * short, width (or a discarded short when hasWidth is set) and a discarded int. It then logs those
 * fields together with count and position. This class never reads count or position itself, so the
 * logged values are whatever they already held. It has no format branch or verbose check, so every
 * call logs at error level. Throwables are rethrown unchecked.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class ShortRecord extends PagedChunkStream {
    public ShortRecord(InputStream input, int count, int frequency) throws IOException {
        super(input, count, frequency);
    }

    @Override
    public void read(ByteBuffer packet) {
        try {
            // The fields below are read from wherever the superclass leaves the buffer position.
            super.read(packet);
            // Each argument array's length, 0 or 1, comes from comparing a decoded number with 1.
            mode16 = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0]));
            kind = ((Byte) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.byteReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0]));
            // The reflective result is unboxed straight into the byte pitch; a non-Byte result
            // would fail the cast and be rethrown from the catch.
            pitch = (byte) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.byteReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0]);
            ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0])).shortValue();
            // With hasWidth set, the short is still read to keep the layout fixed, and width keeps
            // its earlier value.
            if (!hasWidth) {
                width = ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0])) & 0xFFFF;
            } else
                ((Short) ReflectiveInvoker.invoke(packet, ReflectiveInvoker.shortReader, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0])).shortValue();

            ((Integer) ReflectiveApiDispatcher.invokeApi(packet, ReflectiveApiDispatcher.decodedIntKey056, new Object[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0])).intValue();

            // Seven slots: kind, pitch, width, count, mode16, then position twice at indexes 5 and
            // 6.
            Object[] args = new Object[7];
            Object[] kindArgs = new Object[(Integer.parseInt(StringDecoder.decodeG(new byte[]{73}, -1753658192, 1801599235, -1002842396, -713839210, false)) > 0) ? 1 : 0];
            kindArgs[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0] = kind;
            Byte boxedKind = (Byte) ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteBoxer, kindArgs);
            args[(Integer.parseInt(StringDecoder.decodeC(new byte[]{126}, 1786485850, -1958520989, 453816506, false)) > 1) ? 1 : 0] = boxedKind;
            // Widening keeps the sign, so a pitch byte of -1 logs as -1, not 255.
            int pitchValue = pitch;
            args[1] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{pitchValue});
            args[2] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{width});
            args[3] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{count});
            args[4] = (Short) ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortBoxer, new Object[]{mode16});
            args[5] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{position});
            args[6] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.intBoxer, new Object[]{position});
            // Formats the values with a decoded pattern in Locale.US and logs them at error level
            // on every read.
            Logger3.error((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatter, new Object[]{Locale.US, StringDecoder.decodeE(486334144, -1608813196, new byte[]{}, 2011400251, false), args}));
        } catch (Throwable thrown) {
            // Any throwable from the reflective calls propagates unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the original throwable; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
