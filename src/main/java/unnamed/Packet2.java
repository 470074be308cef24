/*
 * Packs a device command into bytes: the Builder collects a type byte and a payload, build makes a
 * Packet2, and toBytes lays them out with the type first.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

// A command to the device's command characteristic: one type byte, then the payload.
public class Packet2 {
    public final byte type;
    public final byte[] payload;

    Packet2(byte type, byte[] payload) {
        this.type = type;
        // A null payload becomes empty, so toBytes still returns the lone type byte.
        this.payload = payload != null ? payload : new byte[0];
    }

    public byte[] toBytes() {
        // Type 0x05 with payload {1, 2} gives {0x05, 1, 2}.
        byte[] bytes = new byte[payload.length + 1];
        bytes[0] = type;
        System.arraycopy(payload, 0, bytes, 1, payload.length);
        return bytes;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Packet2{type=0x%02X, payload=%s}", type, Arrays.toString(payload));
    }

    public static final class Builder {
        private byte type;
        private byte[] payload;

        public Builder setType(byte type) {
            this.type = type;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Without setType the type byte is 0.
         */
        public Packet2 build() {
            return new Packet2(type, payload);
        }
    }
}
