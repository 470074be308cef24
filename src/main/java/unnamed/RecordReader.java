/*
 * Decodes one record from a ByteBuffer after the PagedChunkStream superclass has used it, filling
 * inherited fields such as kind, flags, width, height, mode16 and position. Buffer access and
 * boxing go through ReflectiveInvoker and ReflectiveApiDispatcher handles. The inherited version,
 * stage, hasWidth and verbose fields decide which values are kept and what is logged. Logging goes
 * through Logger3.info and happens only when verbose is set. Any throwable raised in the process
 * leaves readFrom unchanged, whether checked or not.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class RecordReader extends PagedChunkStream
{
    public RecordReader(final InputStream in, final int inSize, final int outSize) throws IOException {
        super(in, inSize, outSize);
    }

    /**
     * The superclass runs first, so every call below acts on buf after it, and version is tested
     * only once super.readFrom has returned.
     */
    @Override
    public void readFrom(final ByteBuffer buffer) {
        try {
            super.readFrom(buffer);
            // Version 0: a byte for kind, a byte for flags, two shorts for width and height, a
            // short for mode16, then an int for position only while stage is 0 or less.
            if (this.version == 0) {
                // Each argument array has zero slots or one, depending on a run-time test of a
                // parsed decoded string against 1.
                this.kind = (Byte)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.byteCode,
                        new Object[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565,
                        858333462, new byte[]{25}, false)) > 1 ? 1 : 0]);
                this.flags = (Byte)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.byteCode,
                        new Object[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565,
                        858333462, new byte[]{25}, false)) > 1 ? 1 : 0]);
                // Masking with 0xffff makes the short unsigned, so a short of -32768 gives 32768;
                // height is handled the same way.
                this.width = ((Short)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.shortCode,
                        new Object[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565,
                        858333462, new byte[]{25}, false)) > 1 ? 1 : 0])).shortValue() & 0xffff;
                this.height = ((Short)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.shortCode,
                        new Object[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565,
                        858333462, new byte[]{25}, false)) > 1 ? 1 : 0])).shortValue() & 0xffff;
                this.mode16 = (Short)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.shortCode,
                        new Object[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565,
                        858333462, new byte[]{25}, false)) > 1 ? 1 : 0]);
                // position is updated only while stage is 0 or less, and unlike
                // AlternateRecordReader no offset is added. Otherwise position keeps its earlier
                // value.
                if (this.stage <= 0) {
                    this.position = (int)(Integer)ReflectiveApiDispatcher.invoke(buffer, ReflectiveApiDispatcher.decodedIntKey056,
                            new Object[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963,
                            -1220097565, 858333462, new byte[]{25}, false)) > 1 ? 1 : 0]);
                }
                if (this.verbose) {
                    // Slots 1 to 6 hold flags, width, height, mode16 and position twice, and kind
                    // goes into the slot chosen by the same run-time test.
                    final Object[] args = new Object[7];
                    final Object[] kindArgs = new Object[Integer.parseInt(StringCipher.decodeBetweenInts(-2094963506,
                            new byte[]{72}, 1109742475, false)) > 0 ? 1 : 0];
                    kindArgs[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565,
                            858333462, new byte[]{25}, false)) > 1 ? 1 : 0] = this.kind;
                    final Byte kindValue = (Byte)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.byteValueOf, kindArgs);
                    args[Integer.parseInt(StringCipher.decodeAfterFourInts(61282567, 862762963, -1220097565, 858333462,
                            new byte[]{25}, false)) > 1 ? 1 : 0] = kindValue;
                    final Object[] flagsArgs = new Object[Integer.parseInt(StringCipher.decodeBetweenInts(-2094963506,
                            new byte[]{72}, 1109742475, false)) > 0 ? 1 : 0];
                    flagsArgs[0] = this.flags;
                    args[1] = (Byte)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.byteValueOf, flagsArgs);
                    args[2] = (Integer)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.intValueOf, new Object[]{this.width});
                    args[3] = (Integer)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.intValueOf, new Object[]{this.height});
                    args[4] = (Short)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.shortValueOf, new Object[]{this.mode16});
                    args[5] = (Integer)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.intValueOf, new Object[]{this.position});
                    args[6] = (Integer)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.intValueOf, new Object[]{this.position});
                    // The format is decoded at run time and applied with Locale.US, so the output
                    // does not depend on the default locale.
                    final String format = StringCipher.decodeFour(new byte[]{}, -990522650, -1468296223, -379189440, false);
                    Logger3.info((String)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.formatString, new Object[]{Locale.US, format, args}));
                }
            }
            else {
                // Other versions: kind and width use the argument-taking handles, byteWithArg with
                // 2 and shortWithArg with 6. flags, a discarded short, mode16 and a discarded int
                // use the no-argument forms.
                this.kind = (byte)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.byteWithArg, new Object[]{2});
                this.flags = (Byte)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.byteCode, new Object[0]);
                // width is taken from buf only when hasWidth is false. When hasWidth is set, no
                // shortWithArg call is made and width keeps its previous value.
                if (!this.hasWidth) {
                    this.width = ((Short)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.shortWithArg, new Object[]{6})).shortValue() & 0xffff;
                }
                ((Short)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.shortCode, new Object[0])).shortValue();
                this.mode16 = (Short)ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.shortCode, new Object[0]);
                ((Integer)ReflectiveApiDispatcher.invoke(buffer, ReflectiveApiDispatcher.decodedIntKey056, new Object[0])).intValue();
                if (this.verbose) {
                    final String info;
                    // The message depends on hasWidth. Without it, only kind and mode16 are
                    // logged, even though width was just set. With it, the retained width is
                    // logged between kind and mode16.
                    if (!this.hasWidth) {
                        final Byte kindValue = (Byte)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.byteValueOf, new Object[]{this.kind});
                        final Object[] args = {kindValue, (Short)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.shortValueOf, new Object[]{this.mode16})};
                        final String format = StringCipher.decodeTwo(273599302, -1198854881, -1923077457, new byte[]{}, -1724306446, false);
                        info = (String)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.formatString, new Object[]{Locale.US, format, args});
                    }
                    else {
                        final Byte kindValue = (Byte)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.byteValueOf, new Object[]{this.kind});
                        final Integer widthValue = (Integer)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.intValueOf, new Object[]{this.width});
                        final Object[] args = {kindValue, widthValue, (Short)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.shortValueOf, new Object[]{this.mode16})};
                        final String format = StringCipher.decodeThree(610114780, -2060461766, new byte[]{}, false);
                        info = (String)ReflectiveInvoker.invoke((Object)null, ReflectiveInvoker.formatString, new Object[]{Locale.US, format, args});
                    }
                    Logger3.info(info);
                }
            }
        } catch (Throwable throwable) {
            // readFrom declares no checked exceptions, so sneakyThrow lets anything caught here,
            // including checked exceptions, propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails at run time. Returning RuntimeException lets the
        // caller write throw sneakyThrow(...) to end the block.
        throw (T) thrown;
    }
}
