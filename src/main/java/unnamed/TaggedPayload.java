/*
 * Builds a byte payload for a command with code 15 by encoding a wrapped ByteFrame, and renders
 * the command as text. getPayload and toString make most of their calls, and compute most of their
 * array sizes and indices, through ReflectiveInvoker and numbers parsed from
 * EncodedStrings.decode. Both methods route any throwable through sneakyThrow, so callers see
 * checked exceptions undeclared. The nested Builder collects the inner frame and passes it to the
 * constructor.
 */
package unnamed;

import java.util.Locale;

public class TaggedPayload extends Command {

    /**
     * Keeps the reference as given; a null inner is tolerated by toString but makes inner.encode()
     * in getPayload throw.
     */
    public TaggedPayload(ByteFrame inner) {
        this.inner = inner;
    }

    @Override
    public short getCode() {
        // getPayload writes the low byte of this value, 15 & 0xff = 15, into the result.
        return 0xf;
    }

    @Override
    public byte[] getPayload() {
        try {
            byte[] payload = inner.encode();
            // The result is the encoded length plus 0 or 1, depending on a decoded number; with a
            // 32-byte payload and the extra slot it is 33 bytes.
            byte[] res = new byte[payload.length + (Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0)];

            byte code = (byte)(getCode() & 0xff);
            // The code byte goes to index 0 or 1, again chosen by comparing a decoded number.
            res[Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0] = code;
            // only 32-byte payloads are copied into the result
            if (payload.length == 32) {
                int length = payload.length;
                int srcOffset = Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0;
                int destOffset = Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0;
                // The copy is done reflectively: args is filled with payload, source offset, res,
                // destination offset and length, and handed to ReflectiveInvoker with the
                // arrayCopy selector.
                int method = ReflectiveInvoker.arrayCopy;
                Object[] args = new Object[Integer.parseInt(EncodedStrings.decode(-1789177106,new byte[] {8},-1101911400,-967991393,false)) <= 6 ? 5 : 6];
                args[Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0] = payload;
                args[Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0] = srcOffset;
                args[Integer.parseInt(EncodedStrings.decode(-852439921,new byte[] {72},-831510502,1442389664,false)) > 1 ? 2 : 1] = res;
                args[Integer.parseInt(EncodedStrings.decode(new byte[] {26},1625137190,-2112611070,false)) > 4 ? 4 : 3] = destOffset;
                args[Integer.parseInt(EncodedStrings.decode(-446447159,new byte[] {31},-987049961,false)) <= 5 ? 4 : 5] = length;
                // A null receiver is passed, so the selected method is called without an instance.
                ReflectiveInvoker.invoke(null, method, args);
            }
            // For any other payload size, res holds only the code byte and zeros, since new Java
            // arrays start zero-filled.
            return res;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            Object[] formatArgs = new Object[Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0];
            short code = getCode();
            int valueOfMethod = ReflectiveInvoker.shortValueOf;
            Object[] valueOfArgs = new Object[Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0] = code;
            // The short code is boxed through the shortValueOf selector so it can sit in the
            // Object[] format arguments.
            Short boxedCode = (Short)ReflectiveInvoker.invoke(null, valueOfMethod, valueOfArgs);
            formatArgs[Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0] = boxedCode;
            String format = EncodedStrings.decode(new byte[] {},-671195283,441766812,-707548124,false);
            int formatMethod = ReflectiveInvoker.stringFormat;
            Object[] formatCall = new Object[Integer.parseInt(EncodedStrings.decode(-852439921,new byte[] {72},-831510502,1442389664,false)) > 1 ? 2 : 1];
            formatCall[Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0] = format;
            formatCall[Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0] = formatArgs;
            // The header text comes from the format selector applied to a decoded pattern and the
            // boxed code.
            String header = (String)ReflectiveInvoker.invoke(null, formatMethod, formatCall);
            int appendMethod = ReflectiveInvoker.builderAppend;
            Object[] appendArgs = new Object[Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(EncodedStrings.decode(-208173889,1388232148,-1803651727,new byte[] {-106},false)) > 1 ? 1 : 0] = header;
            ReflectiveInvoker.invoke((Object)(sb), appendMethod, appendArgs);
            ByteFrame frame = inner;
            // Without an inner frame the text holds only the header and the trailing part.
            if (frame != null) {
                Object[] innerArgs = new Object[Integer.parseInt(EncodedStrings.decode(-758236783,318168596,-193501319,new byte[] {67},-225003033,false)) > 0 ? 1 : 0];
                innerArgs[0] = frame.toString();
                String formatStr = EncodedStrings.decode(-1505869280,1532140449,new byte[] {},-106143949,-1710606515,false);
                // Locale.US fixes the formatting of the inner frame's text whatever the default
                // locale is.
                ReflectiveInvoker.invoke((Object)(sb), appendMethod, new Object[] {(String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.localeFormat, new Object[] {Locale.US, formatStr, innerArgs})});
            }
            // This decoded text is appended last in every case, after the optional inner part.
            ReflectiveInvoker.invoke((Object)(sb), appendMethod, new Object[] {EncodedStrings.decode(new byte[] {},955237649,1367151956,false)});
            return (String)ReflectiveInvoker.invoke((Object)(sb), ReflectiveInvoker.builderToString, new Object[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the cast;
        // the method never returns, and callers write throw only to satisfy flow analysis.
        throw (T) thrown;
    }

    /**
     * Public and mutable; changes after construction affect later getPayload and toString calls.
     */
    public ByteFrame inner;
    /**
     * Setters return this so calls can be chained before build.
     */
    public static class Builder {
        public Builder setInner(ByteFrame value) {
            inner = value;

            return this;
        }

        /**
         * Each call makes a new TaggedPayload sharing the same ByteFrame reference; if setInner
         * was never called, inner is null.
         */
        public TaggedPayload build() {
            TaggedPayload obj = new TaggedPayload(inner);

            return obj;
        }

        public ByteFrame inner;
    }
}
