/*
 * Carries a single status value as a command with code 0x0609, which getPayload encodes in two
 * bytes. The Builder takes the value in its constructor.
 */
package unnamed;

import java.util.Locale;

/**
 * 状态数据包
 */
public class StatusPacket extends Command {

    // 状态字段
    public int value;

    public StatusPacket(int value) {
        this.value = value;
    }

    @Override
    public short getCode() {
        return 0x0609;
    }

    @Override
    public byte[] getPayload() {
        byte[] payload = new byte[2];
        // The value is written little-endian, low byte first, so 0x1234 gives {0x34, 0x12}. Bits
        // above the lowest sixteen are dropped, which means 0x10001 encodes the same as 1.
        payload[0] = (byte) (value & 0xFF);
        payload[1] = (byte) ((value >> 8) & 0xFF);
        return payload;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(STLaxm.STLayf(939421916, 1873809819, 869739567,
                new byte[]{}, false), getCode()));
        stringBuilder.append(String.format(Locale.US, STLaxm.STLayd(1706894941,
                new byte[]{},
                560149281, -437593218, false), value));
        stringBuilder.append(STLaxm.STLaya(1917772004, new byte[]{5, 107}, -894210679, false));
        return stringBuilder.toString();
    }

    public static class Builder {
        public int value;

        public Builder(int value) {
            this.value = value;
        }

        public StatusPacket build(){
            return new StatusPacket(value);
        }
    }
}
