/*
 * Decodes a little-endian status frame from a byte array into inherited Codec fields and this
 * class's mode flags. parse wraps the array in a ByteBuffer and treats the bytes from index length
 * to the buffer's end as the frame. It reads each field only when enough bytes remain, so a short
 * frame updates its leading fields and leaves the rest as they were. Read errors are logged and
 * parsing still ends in updateState.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// 프레임 상태를 보관한다.
public final class BleFrameParser extends Codec {
    /**
     * Low two bits of the frame's fourth byte, 0 to 3; none of these fields is reset between
     * frames, so each keeps its old value when a frame is too short to reach it.
     */
    public int mode = 0;
    public int level7 = 0;
    public boolean active2 = false;
    /**
     * modeSleep and modeRun come from bits 5 and 6 of the flags byte: 1 sets only modeSleep, 2
     * only modeRun, and 0 or 3 clears both, so at most one is true.
     */
    public boolean modeSleep = false;
    public boolean modeRun = false;

    // 실제 바이트 열을 구조체로 바꾼다.
    @Override
    public boolean parse(byte[] data, int length) {
        try {
            boolean fallback = false;
            if (data == null) {
                return Integer.parseInt(StringDecoder.decode(-279287020, -187591954, new byte[]{-47}, 429387587,
                        -1346613763, false)) > 1 ? true : fallback;
            }

            int wrapId = Reflector.bufferWrap;
            Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode(-213774245, -947526426,
                    new byte[]{-101}, 1657866034, 447093235, false)) > 0 ? 1 : 0];
            wrapArgs[Integer.parseInt(StringDecoder.decode(-279287020, -187591954, new byte[]{-47}, 429387587,
                    -1346613763, false)) > 1 ? 1 : 0] = data;
            ByteBuffer buffer = (ByteBuffer) Reflector.invoke(null, wrapId, wrapArgs);

            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            int orderId = Reflector.bufferOrder;
            Object[] orderArgs = new Object[Integer.parseInt(StringDecoder.decode(-213774245, -947526426,
                    new byte[]{-101}, 1657866034, 447093235, false)) > 0 ? 1 : 0];
            orderArgs[Integer.parseInt(StringDecoder.decode(-279287020, -187591954, new byte[]{-47}, 429387587,
                    -1346613763, false)) > 1 ? 1 : 0] = order;
            Reflector.invoke(buffer, orderId, orderArgs);

            int payload = (Integer) Reflector.invoke(buffer, Reflector.bufferSize,
                    new Object[Integer.parseInt(StringDecoder.decode(-279287020, -187591954, new byte[]{-47},
                    429387587, -1346613763, false)) > 1 ? 1 : 0]);
            // No bytes after index length means no frame, so parsing stops without touching any
            // field or calling updateState.
            if (payload <= length) {
                return Integer.parseInt(StringDecoder.decode(-279287020, -187591954, new byte[]{-47}, 429387587,
                        -1346613763, false)) > 1 ? true : fallback;
            }

            int remain = payload - length;
            try {
                // payload greater than length guarantees this first byte exists; indexed get is
                // absolute and does not move the buffer position.
                window = buffer.get(length) & 0xFF;
                offset = (byte) (buffer.get((Integer.parseInt(StringDecoder.decode(-213774245, -947526426,
                        new byte[]{-101}, 1657866034, 447093235, false)) > 0 ? 1 : 0) + length) & 0x0F);

                if (remain >= (Integer.parseInt(StringDecoder.decode(new byte[]{85}, -1710639003, -798067372,
                        -272978924, false)) > 2 ? 3 : 2)) {
                    int flags = buffer.get((Integer.parseInt(StringDecoder.decode(-264994083, 1110534162,
                            405278403, new byte[]{-4}, false)) > 1 ? 2 : 1) + length) & 0xFF;
                    // Example: flags 0x35 gives ready true, finished false, count 1, phase 0,
                    // checked true and extra (0x35 & 0x60) >> 5 = 1, so modeSleep.
                    limit = flags;
                    ready = (flags & 0x01) != 0;
                    finished = ((flags & 0x02) >> 1) != 0;
                    count = (flags & 0x04) >> 2;
                    phase = (flags & 0x08) >> 3;
                    checked = ((flags & 0x10) >> 4) == 1;

                    int extra = (flags & 0x60) >> 5;
                    this.modeSleep = (extra == 1);
                    this.modeRun = (extra == 2);
                }

                if (remain >= 4) {
                    // Example: 0x0E gives mode 2, level7 3 and active2 true.
                    int modeByte = buffer.get(length + 3) & 0xFF;
                    mode = modeByte & 0x03;
                    level7 = (modeByte & 0x0C) >> 2;
                    active2 = mode == 2;
                }

                if (remain >= 6) {
                    // Masking with 0xFFFF turns the signed short into 0 to 65535.
                    level = buffer.getShort(length + 4) & 0xFFFF;
                }

                if (remain >= 7) {
                    int val = buffer.get(length + 6) & 0xFF;
                    firstTable.setValue(val);
                    // Values other than 0, 1 and 2 still reach firstTable but leave bit and input
                    // unchanged.
                    if (val == 0) {
                        bit = 0;
                        input = 3;
                    } else if (val == 1) {
                        bit = 2;
                        input = 1;
                    } else if (val == 2) {
                        bit = 1;
                        input = 2;
                    }
                }

                if (remain >= 9) {
                    bitMode = buffer.getShort(length + 7) & 0xFFFF;
                }

                if (remain >= 10) {
                    int val = buffer.get(length + 9) & 0xFF;
                    secondTable.setValue(val);
                }

                // Runs for every frame that gets this far, so lastBit can reflect a table value
                // set by an earlier frame.
                lastBit = firstTable.isActive();
            } catch (Exception ex) {
                // Any exception raised while reading, such as an index past the buffer's end,
                // lands here; fields assigned before it keep their new values and the method goes
                // on to updateState.
                Logger3.log((String) Reflector.invoke(ex, Reflector.exceptionMessage, new Object[0]));
            }

            updateState();
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean getModeRun() {
        return this.modeRun;
    }

    public boolean getModeSleep() {
        return this.modeSleep;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
