/*
 * Parses one record from a ByteBuffer after the PagedChunkStream superclass has used it, and
 * stores values such as kind, pitch, width and mode16 in inherited fields. Every buffer access and
 * every boxing step goes through ReflectiveInvoker or ReflectiveApiDispatcher handles. The
 * inherited version, stage, hasWidth and verbose fields decide which values are kept and what is
 * logged. Version 0 records are reported through Logger3.error on each call. Other versions are
 * logged through Logger3.info only when verbose is set.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class AlternateRecordReader extends PagedChunkStream {
    public AlternateRecordReader(InputStream in, int inSize, int outSize) throws IOException {
        super(in, inSize, outSize);
    }

    /**
     * The superclass runs first, so every handle call below acts on buf after it, and version is
     * tested only once super.readFrom has returned.
     */
    @Override
    public void readFrom(ByteBuffer buf) {
        try {
            super.readFrom(buf);
            // Version 0 path: a byte for kind, a byte for pitch, a discarded short, a short for
            // width, a short for mode16, then an int only while stage is 0 or less, always in this
            // order on buf.
            if (version == 0) {
                // The length of each argument array is chosen at run time by comparing a parsed
                // decoded string with 1, so each call gets either zero arguments or one.
                kind = (Byte)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.byteCode,
                        new Object[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537,
                        1870651290, 1401008818, false)) > 1 ? 1 : 0]);
                pitch = ((Byte)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.byteCode,
                        new Object[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537,
                        1870651290, 1401008818, false)) > 1 ? 1 : 0])).byteValue();
                ((Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode,
                        new Object[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537,
                        1870651290, 1401008818, false)) > 1 ? 1 : 0])).shortValue();
                // The short fetched just before this one is thrown away, and only this one becomes
                // width. Masking with 0xffff keeps it unsigned, so a short of -1 gives width 65535
                // rather than -1.
                width = 0xffff & ((Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode,
                        new Object[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537,
                        1870651290, 1401008818, false)) > 1 ? 1 : 0])).shortValue();
                mode16 = (Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode,
                        new Object[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537,
                        1870651290, 1401008818, false)) > 1 ? 1 : 0]);
                // position is refreshed only while stage is 0 or less; otherwise no int is fetched
                // and position keeps its earlier value. The fetched int is shifted by 1012, so a
                // raw 0 becomes 1012.
                if (stage <= 0) {
                    position = ((Integer)ReflectiveApiDispatcher.invoke(buf, ReflectiveApiDispatcher.decodedIntKey056,
                            new Object[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155,
                            -679239537, 1870651290, 1401008818, false)) > 1 ? 1 : 0])).intValue() + 1012;
                }
                // Slots 1 to 7 hold pitch, flags, width, height, mode16 and position twice, and
                // kind goes into the slot picked by the same run-time test. flags and height are
                // not assigned in this branch, so they report whatever the fields already held.
                Object[] args = new Object[8];
                Object[] kindArgs = new Object[Integer.parseInt(StringCipher.decodeAfterThreeInts(-969737324,
                        -1203135510, 298639735, new byte[]{-5}, false)) > 0 ? 1 : 0];
                kindArgs[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537,
                        1870651290, 1401008818, false)) > 1 ? 1 : 0] = kind;
                Byte kindValue = (Byte)ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteValueOf, kindArgs);
                args[Integer.parseInt(StringCipher.decodeOne(new byte[]{-102}, -1893673155, -679239537, 1870651290,
                        1401008818, false)) > 1 ? 1 : 0] = kindValue;
                Object[] pitchArgs = new Object[Integer.parseInt(StringCipher.decodeAfterThreeInts(-969737324,
                        -1203135510, 298639735, new byte[]{-5}, false)) > 0 ? 1 : 0];
                // pitch is widened to int, so it is boxed as an Integer, while kind and flags stay
                // Bytes.
                pitchArgs[0] = (int) pitch;
                args[1] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.intValueOf, pitchArgs);
                args[2] = (Byte)ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteValueOf, new Object[]{flags});
                args[3] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.intValueOf, new Object[]{width});
                args[4] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.intValueOf, new Object[]{height});
                args[5] = (Short)ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortValueOf, new Object[]{mode16});
                args[6] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.intValueOf, new Object[]{position});
                args[7] = (Integer)ReflectiveInvoker.invoke(null, ReflectiveInvoker.intValueOf, new Object[]{position});
                // The format is decoded at run time and applied with Locale.US, so the output does
                // not depend on the default locale.
                String format = StringCipher.decodeAfterFourInts(-1121571509, 205550992, 821908186, -1647636219,
                        new byte[]{}, false);
                // This is logged at error level for every version 0 record, with no verbose check.
                Logger3.error((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatString,
                        new Object[]{Locale.US, format, args}));
            } else {
                // Other versions: kind, then one byte and one short that are discarded, then width
                // or a discarded short, then mode16 and a discarded int, all called with empty
                // argument arrays.
                kind = (Byte)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.byteCode, new Object[0]);
                ((Byte)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.byteCode, new Object[0])).byteValue();
                ((Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode, new Object[0])).shortValue();
                // Both branches make exactly one shortCode call, so the sequence of calls on buf
                // stays the same whether or not hasWidth is set; only the use of the value
                // differs.
                if (!hasWidth) {
                    width = ((Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode, new Object[0])).shortValue() & 0xffff;
                } else {
                    ((Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode, new Object[0])).shortValue();
                }
                mode16 = (Short)ReflectiveInvoker.invoke(buf, ReflectiveInvoker.shortCode, new Object[0]);
                ((Integer)ReflectiveApiDispatcher.invoke(buf, ReflectiveApiDispatcher.decodedIntKey056, new Object[0])).intValue();
                // Only kind, flags and mode16 are logged here, and flags is not assigned anywhere
                // in this branch.
                if (verbose) {
                    Byte kindValue = (Byte)ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteValueOf, new Object[]{kind});
                    Byte flagsValue = (Byte)ReflectiveInvoker.invoke(null, ReflectiveInvoker.byteValueOf, new Object[]{flags});
                    Object[] args = {kindValue, flagsValue,
                            (Short)ReflectiveInvoker.invoke(null, ReflectiveInvoker.shortValueOf, new Object[]{mode16})};
                    String format = StringCipher.decodeThree(2106762621, -1121299075, new byte[]{}, false);
                    Logger3.info((String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatString,
                            new Object[]{Locale.US, format, args}));
                }
            }
        } catch (Throwable throwable) {
            // readFrom declares no checked exceptions, so sneakyThrow lets anything caught here,
            // checked or not, propagate as it is rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at run time. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...) to end a block.
        throw (T) thrown;
    }
}
