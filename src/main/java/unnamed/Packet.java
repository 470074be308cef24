/*
 * Serialises a length together with the byte from typeByte into a small byte array, and into text.
 * The array size and every slot index are chosen by parsing integers from StringDecoder.decode
 * results and comparing them with fixed thresholds. The code field is not read by toBytes or
 * toString. Builder has no setter for code, so unless its public field is assigned, built packets
 * carry code 0.
 */
package unnamed;

import java.util.Locale;

public class Packet {
    public int code;
    public int length;

    public Packet(int code, int length) {
        this.code = code;
        this.length = length;
    }

    /**
     * Only the low 16 bits of length are written, low byte first: length 300 (0x012C) contributes
     * 0x2C and then 0x01.
     */
    public byte[] toBytes() {
        byte[] result = new byte[Integer.parseInt(StringDecoder.decode(-1009503511, new byte[]{-85}, -660888655,
                689157967, false)) > 2 ? 3 : 2];
        result[Integer.parseInt(StringDecoder.decode(-1903630504, new byte[]{101}, 232871882, -234575575, false))
                > 1 ? 1 : 0] = typeByte();
        // Length, least significant byte first
        result[Integer.parseInt(StringDecoder.decode(597022941, new byte[]{107}, -1345038054, 2145527544,
                554456643, false)) > 0 ? 1 : 0] = (byte) (length & 0xFF);
        result[Integer.parseInt(StringDecoder.decode(979481170, 691171247, -1668099261, new byte[]{-107},
                1519159077, false)) > 1 ? 2 : 1] = (byte) ((length >> 8) & 0xFF);
        return result;
    }

    /**
     * Returns 12 whatever code holds; the method is public and non-final, so subclasses can
     * override it.
     */
    public byte typeByte() {
        return 12;
    }

    /**
     * Appends two formatted parts, one from typeByte and one from length using Locale.US; both
     * format strings come from StringDecoder.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(597022941, new byte[]{107}, -1345038054,
                2145527544, 554456643, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-1903630504, new byte[]{101}, 232871882, -234575575, false))
                > 1 ? 1 : 0] = typeByte();
        String format = StringDecoder.decode(-1803244949, 1149937612, new byte[]{}, -777208938, false);
        builder.append(String.format(format, args));
        Object[] lengthArgs = new Object[Integer.parseInt(StringDecoder.decode(597022941, new byte[]{107},
                -1345038054, 2145527544, 554456643, false)) > 0 ? 1 : 0];
        lengthArgs[0] = length;
        String lengthFormat = StringDecoder.decode(new byte[]{}, 1970838161, -1476651962, -64139836, false);
        builder.append(String.format(Locale.US, lengthFormat, lengthArgs));

        return builder.toString();
    }

    public static class Builder {
        public int code;
        public int length;

        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        public Packet build() {
            return new Packet(code, length);
        }
    }
}
