/*
 * Wraps a sequence number and a block of data as a command with code 0x0012. getPayload builds the
 * outgoing bytes as a two-byte header followed by the data, and the nested Builder gathers both
 * values before construction.
 */
package unnamed;

import java.util.Locale;

/**
 * 数据包
 */
public class PayloadPacket extends Command {

    // 数据包序号
    public int sequence;

    // 传输的数据
    public byte[] payload;

    public PayloadPacket(int sequence, byte[] payload) {
        this.sequence = sequence;
        this.payload = payload;
    }

    @Override
    public short getCode() {
        return (short) 0x0012;
    }

    @Override
    public byte[] getPayload() {
        // The header is the code's low byte and then the sequence's low byte. For sequence 300 and
        // payload {0xAA} the result is {0x12, 0x2C, 0xAA}, because 300 & 0xFF is 0x2C. A null
        // payload throws at this line.
        byte[] dataPayload = new byte[payload.length + 2];
        dataPayload[0] = (byte) (getCode() & 0xFF);
        dataPayload[1] = (byte) (sequence & 0xFF);
        // With a zero-length payload the copy is skipped and only the two header bytes are
        // returned.
        if (payload.length > 0) {
            System.arraycopy(payload, 0, dataPayload, 2, payload.length);
        }
        return dataPayload;
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(STLaxm.STLaya(780163218,
                new byte[]{}, 808891952, false), getCode()));
        stringBuilder.append(String.format(Locale.US,
                STLaxm.STLayg(new byte[]{}, 322962365, -210540860, -1178039659, -1641969869, false),
                sequence, HexUtils.bytesToHexString(payload)));
        return stringBuilder.toString();
    }

    public static class Builder {
        public int sequence;
        public byte[] payload;

        public Builder setValues(int sequence, byte[] payload) {
            this.sequence = sequence;
            this.payload = payload;
            return this;
        }

        public PayloadPacket build() {
            return new PayloadPacket(sequence, payload);
        }
    }
}
