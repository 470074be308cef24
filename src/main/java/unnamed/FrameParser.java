/*
 * Decodes a little-endian binary frame starting at a given offset into fields inherited from
 * Codec, then derives a summary state from them. parse wraps the bytes in a ByteBuffer, checks how
 * many bytes lie past the offset, and either fills the fields from a seven-byte header plus up to
 * four optional trailing bytes or logs why it could not. updateState reads flags, phase and level,
 * so it must run after they are filled; parse calls it itself before returning true.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FrameParser extends Codec {
    /**
     * Picks state in a fixed priority: a set flags value first, then a phase differing from a
     * 0-or-1 reference value, then a positive level, then a fallback. The exact number in each
     * branch depends on a comparison against a value decoded by StringCodec.
     */
    @Override
    public void updateState() {
        int i;
        if (this.flags.isSet()) {
            if (Integer.parseInt(StringCodec.unpack(177343687, new byte[]{-28}, -1953214383, 528096038, 1652622752, false)) > 1) {
                i = 2;
            } else {
                i = 1;
            }
        } else if (this.phase != (Integer.parseInt(StringCodec.decrypt(-1697945196, new byte[]{}, 760514959, false)) > 0 ? 1 : 0)) {
            i = Integer.parseInt(StringCodec.decrypt(-1697945196, new byte[]{}, 760514959, false)) > 0 ? 1 : 0;
        } else if (this.level > 0) {
            i = Integer.parseInt(StringCodec.deobfuscate(747327310, 257060112, 1072648554, new byte[]{-6}, 1078873219,
                    false)) > 4 ? 4 : 3;
        } else if (Integer.parseInt(StringCodec.unpack(177343687, new byte[]{-28}, -1953214383, 528096038, 1652622752, false)) > 3) {
            i = 3;
        } else {
            i = 2;
        }
        this.state = i;
    }

    /**
     * Returns true once at least seven bytes past offset i have been read; returns false after
     * logging when i is at or past the limit or fewer than seven bytes remain. i is an absolute
     * index into bArr, since every read uses get(i + n).
     */
    @Override
    public boolean parse(byte[] bArr, int i) {
        try {
            if (bArr == null) {
                return Integer.parseInt(StringCodec.decrypt(1987402552, new byte[]{}, 1103272268, false)) <= 1 ? false : true;
            }
            int wrap = ReflectiveInvoker.BYTE_BUFFER_WRAP;
            Object[] wrapArgs = new Object[Integer.parseInt(StringCodec.decrypt(-1697945196, new byte[]{}, 760514959, false)) > 0
                    ? 1 : 0];
            wrapArgs[Integer.parseInt(StringCodec.decrypt(1987402552, new byte[]{}, 1103272268, false)) > 1 ? 1 : 0] = bArr;
            ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, wrap, wrapArgs);
            // The order is requested on buffer before any multi-byte read, so the getShort calls
            // read the low byte first: bytes 0x34 0x12 give level 0x1234.
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            int setOrder = ReflectiveInvoker.BYTE_BUFFER_ORDER;
            Object[] orderArgs = new Object[Integer.parseInt(StringCodec.decrypt(-1697945196, new byte[]{}, 760514959, false)) > 0
                    ? 1 : 0];
            orderArgs[Integer.parseInt(StringCodec.decrypt(1987402552, new byte[]{}, 1103272268, false)) > 1 ? 1 : 0] = order;
            ByteBuffer ordered = (ByteBuffer) ReflectiveInvoker.invoke(buffer, setOrder, orderArgs);
            Integer boxedLimit = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_BUFFER_LIMIT,
                    new Object[Integer.parseInt(StringCodec.decrypt(1987402552, new byte[]{}, 1103272268, false)) > 1 ? 1
                    : 0]);
            int limit = boxedLimit;
            Object message;
            // An offset at or past the end leaves nothing to read: with a 10-byte array and i =
            // 10, both numbers are logged and no field changes.
            if (limit <= i) {
                Object[] formatArgs = new Object[Integer.parseInt(StringCodec.unpack(177343687, new byte[]{-28}, -1953214383,
                        528096038, 1652622752, false)) <= 3 ? 2 : 3];
                int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] limitArgs = new Object[Integer.parseInt(StringCodec.decrypt(-1697945196, new byte[]{}, 760514959, false))
                        > 0 ? 1 : 0];
                limitArgs[Integer.parseInt(StringCodec.decrypt(1987402552, new byte[]{}, 1103272268, false)) > 1 ? 1 : 0] = boxedLimit;
                Integer limitValue = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, limitArgs);
                formatArgs[Integer.parseInt(StringCodec.decrypt(1987402552, new byte[]{}, 1103272268, false)) > 1 ? 1 : 0] = limitValue;
                formatArgs[1] = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{i});
                String format = StringCodec.decrypt(1508165565,
                        new byte[]{}, -523635614, false);
                message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_PLAIN, new Object[]{format, formatArgs});
            } else {
                // With limit 20 and i 12, remaining is 8: enough for the header and the mode byte,
                // but not for extraSelector or depth.
                int remaining = limit - i;
                if (remaining >= 7) {
                    try {
                        this.window = buffer.get(i) & 0xff;
                        this.group = (byte) (buffer.get(i + 1) & 0xf);
                        // Byte i + 2 is packed: the whole byte, unsigned, goes to limit, and bits
                        // 0 to 3 go to ready, finished, count and phase. For 0x0B that gives limit
                        // 11, ready and finished true, count 0, phase 1. Byte i + 3 is never read.
                        byte status = buffer.get(i + 2);
                        this.limit = status & 0xff;
                        this.ready = (status & 1) != 0;
                        this.finished = ((status & 2) >> 1) != 0;
                        this.count = (status & 4) >> 2;
                        this.phase = (status & 8) >> 3;
                        this.level = buffer.getShort(i + 4) & 0xffff;
                        int modeByte = buffer.get(i + 6) & 0xff;
                        this.flags.setValue(modeByte);
                        // Mode values 0, 1 and 2 each set their own bit and input pair; any other
                        // value leaves both as they were.
                        switch (modeByte) {
                            case 0:
                                this.bit = 0;
                                this.input = 3;
                                break;
                            case 1:
                                this.bit = 2;
                                this.input = 1;
                                break;
                            case 2:
                                this.bit = 1;
                                this.input = 2;
                                break;
                        }
                        // Trailing fields are read only when present, so a short frame keeps the
                        // earlier mode, extraSelector and depth values.
                        if (remaining >= 8) {
                            int value = buffer.get(7 + i) & 0xff;
                            this.mode.setValue(value);
                        }
                        if (remaining >= 9) {
                            int value = buffer.get(8 + i) & 0xff;
                            this.extraSelector.setValue(value);
                        }
                        this.lastBit = this.flags.isSet();
                        if (remaining >= 11) {
                            // Needs bytes i + 9 and i + 10, hence eleven remaining; unlike level,
                            // it is read signed.
                            this.depth = buffer.getShort(i + 9);
                        }
                    } catch (Exception e) {
                        LogDebug.log((String) ReflectiveInvoker.invoke(e, ReflectiveInvoker.THROWABLE_GET_MESSAGE, new Object[0]));
                    }
                    updateState();
                    return true;
                }
                // For limit 20 and i 15, the message carries 5 and the required 7.
                int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
                Object[] formatArgs = {(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{remaining}),
                        (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{7})};
                String format = StringCodec.unmask(2014853125, 931451929,
                        new byte[]{}, false);
                message = ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_PLAIN, new Object[]{format, formatArgs});
            }
            LogDebug.log((String) message);
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
