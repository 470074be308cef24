/*
 * Packs a list of DigestEntry records into one flat byte array of 34-byte slots and wraps it, with
 * the entry count, in a ByteFrame. FrameBuilder.build reads the list through ReflectiveInvoker and
 * copies each entry's encoded bytes into its slot. encode() then puts the count in front of that
 * array as a small header. Most calls, such as size, iteration, boxing, formatting and copying, go
 * through ReflectiveInvoker by method id. Many array positions and sizes are picked at run time by
 * comparing an integer parsed from StringDecoder output against a threshold. Every method lets any
 * Throwable escape unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ByteFrame {
    /**
     * Number of entries in the frame; encode writes it as two header bytes, so only its low 16
     * bits reach the output.
     */
    public int count;

    /**
     * The 34-byte records laid end to end; encode copies them after the header and reads its
     * length, so it must not be null there, while toString checks for null.
     */
    public byte[] data;

    /**
     * Collects entries and turns them into a ByteFrame; build reads whatever list is held at the
     * moment it is called.
     */
    public static class FrameBuilder {
        /**
         * Raw List: build casts each element to DigestEntry, so any other element type fails with
         * a ClassCastException when it is reached.
         */
        public List entries = new ArrayList<>();

        /**
         * Stores the caller's list reference itself, so changes made to that list before build are
         * seen by build.
         */
        public FrameBuilder setEntries(List entries) {
            this.entries = entries;
            return this;
        }

        public ByteFrame build() {
            try {
                // The list size fixes both the array length and the count stored in the result.
                int size = (Integer) ReflectiveInvoker.invoke(entries, ReflectiveInvoker.SIZE_METHOD,
                        new Object[Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301, false)) > 1
                        ? 1 : 0]);
                // One 34-byte slot per entry, for example 3 entries give 102 bytes.
                byte[] frameData = new byte[size * 34];
                int offset;
                // The first slot's start offset is 0 or 1, depending on a decoded integer compared
                // with 1.
                if (Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301, false)) > 1) {
                    offset = 1;
                } else {
                    offset = 0;
                }
                Iterator iterator = (Iterator) ReflectiveInvoker.invoke(entries, ReflectiveInvoker.ITERATOR_METHOD,
                        new Object[Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301, false)) > 1
                        ? 1 : 0]);
                while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT_METHOD,
                        new Object[Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301, false)) > 1
                        ? 1 : 0])) {
                    DigestEntry entry = (DigestEntry) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT_METHOD,
                            new Object[Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301, false))
                            > 1 ? 1 : 0]);
                    // Each entry's text form is logged at error level before its bytes are copied.
                    Logger3.error(entry.toString());
                    byte[] encoded = entry.encoded;
                    // An entry whose encoded bytes are null or shorter than 34 is not copied, so
                    // its slot stays all zero.
                    if (encoded != null && encoded.length >= 34) {
                        int sourceOffset = Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301,
                                false)) > 1 ? 1 : 0;
                        int arrayCopy = ReflectiveInvoker.ARRAY_COPY_METHOD;
                        // The copy argument array has 5 or 6 slots, depending on whether this
                        // decoded integer is at most 6.
                        int argCountSelector = Integer.parseInt(StringDecoder.decode(896882462, -1283043086, new byte[]{-47},
                                155906787, -1062866838, false));
                        int argCount = 6;
                        if (argCountSelector <= 6) {
                            argCount = 5;
                        }
                        Object[] copyArgs = new Object[argCount];
                        // Slots are filled as source, source offset, destination, destination
                        // offset and length; the first three positions come from decoded
                        // comparisons, and the last two are fixed at 3 and 4.
                        copyArgs[Integer.parseInt(StringDecoder.decode(1862776642, new byte[]{-97}, 1869282301, false)) > 1
                                ? 1 : 0] = encoded;
                        copyArgs[Integer.parseInt(StringDecoder.decode(356917649, -557425851, new byte[]{77}, 1788638862,
                                false)) > 0 ? 1 : 0] = sourceOffset;
                        copyArgs[Integer.parseInt(StringDecoder.decode(-456846259, new byte[]{-17}, 2123902392, 2140770908,
                                1912743280, false)) > 1 ? 2 : 1] = frameData;
                        copyArgs[3] = offset;
                        copyArgs[4] = 34;
                        ReflectiveInvoker.invoke(null, arrayCopy, copyArgs);
                    }
                    // The offset moves on by 34 even for skipped entries, so slot k always starts
                    // 34 times k bytes after the first.
                    offset += 34;
                }
                // The count is the full list size, skipped entries included.
                return new ByteFrame(size, frameData);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * T is inferred as an unchecked type at each call site, so checked exceptions pass through
         * without being wrapped or declared; the RuntimeException return type only lets callers
         * write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * One indexed 32-byte digest together with its 34-byte wire form.
     */
    public static class DigestEntry {
        public byte[] digest;
        public byte[] encoded;
        public int index;

        /**
         * encoded is the 16-bit index in little-endian order followed by the digest; for example
         * index 300 (0x12C) gives bytes 0x2C, 0x01, and higher index bits are dropped.
         */
        public DigestEntry(int index, byte[] digest) {
            this.index = index;
            this.digest = digest;
            this.encoded = new byte[34];
            this.encoded[0] = (byte) (index & 255);
            this.encoded[1] = (byte) ((index >> 8) & 255);
            // A digest shorter than 32 bytes is not copied, leaving bytes 2 to 33 zero; a longer
            // one has only its first 32 bytes used; a null digest throws here.
            if (digest.length >= 32) {
                System.arraycopy(digest, 0, this.encoded, 2, 32);
            }
        }

        @Override
        public String toString() {
            // Builds its text by formatting the boxed index and the hex form of the digest with a
            // decoded format string through ReflectiveInvoker; the slots of both argument arrays
            // are chosen by decoded comparisons.
            try {
                int formatArgsIndex = 1;
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{119}, -1566214346,
                        821151411, false)) > 1 ? 2 : 1];
                int entryIndex = index;
                int valueOf = ReflectiveInvoker.BOXED_INT_METHOD;
                Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-34}, 1878043113,
                        1529533220, false)) > 0 ? 1 : 0];
                valueOfArgs[Integer.parseInt(StringDecoder.decode(-998063353, 1789064248, new byte[]{-13}, -1581710961,
                        23597781, false)) > 1 ? 1 : 0] = entryIndex;
                Integer boxedIndex = (Integer) ReflectiveInvoker.invoke(null, valueOf, valueOfArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(-998063353, 1789064248, new byte[]{-13}, -1581710961,
                        23597781, false)) > 1 ? 1 : 0] = boxedIndex;
                String digestHex = HexUtils.bytesToHexString(digest);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-34}, 1878043113, 1529533220, false)) > 0
                        ? 1 : 0] = digestHex;
                String format = StringDecoder.decode(new byte[]{}, -1004252567, 1198398905, -334318886, 1926306413,
                        false);
                int formatMethod = ReflectiveInvoker.FORMAT_METHOD;
                Object[] formatCallArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{119}, -1566214346,
                        821151411, false)) <= 1 ? 1 : 2];
                formatCallArgs[Integer.parseInt(StringDecoder.decode(-998063353, 1789064248, new byte[]{-13}, -1581710961,
                        23597781, false)) > 1 ? 1 : 0] = format;
                formatCallArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-34}, 1878043113, 1529533220, false))
                        <= 0 ? 0 : formatArgsIndex] = formatArgs;
                return (String) ReflectiveInvoker.invoke(null, formatMethod, formatCallArgs);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Keeps both arguments as given; build passes a count equal to the number of 34-byte slots.
     */
    public ByteFrame(int count, byte[] data) {
        this.count = count;
        this.data = data;
    }

    /**
     * Returns a new array holding a 2- or 3-byte header followed by a copy of data; data itself is
     * not changed.
     */
    public byte[] encode() {
        try {
            byte[] source = data;
            int length = source.length;
            int headerSelector = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1293151307, -585683480, 367405241,
                    1455423275, false));
            int fallbackIndex = 2;
            // The header length, 2 or 3, depends on whether a decoded integer exceeds 3;
            // headerSize below repeats the same test so the copy starts right after the header.
            byte[] frame = new byte[(headerSelector > 3 ? 3 : 2) + length];
            int frameCount = count;
            // The count is written low byte first: for example 258 (0x102) gives 0x02 and then
            // 0x01; the index of each of the two bytes is chosen by a decoded comparison.
            frame[Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97}, -101199015, -614795269,
                    false)) > 1 ? 1 : 0] = (byte) (frameCount & 0xff);
            int headerSize = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1293151307, -585683480, 367405241,
                    1455423275, false)) > 3 ? 3 : 2;
            frame[Integer.parseInt(StringDecoder.decode(657918688, -1986820900, new byte[]{79}, 2070144530, 1635911250,
                    false)) > 0 ? 1 : 0] = (byte) (frameCount >> 8);
            // An empty payload skips the copy and returns the header alone.
            if (length > 0) {
                int sourceOffset = Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97},
                        -101199015, -614795269, false)) > 1 ? 1 : 0;
                int arrayCopy = ReflectiveInvoker.ARRAY_COPY_METHOD;
                Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decode(1604167126, 639080179,
                        new byte[]{-91}, false)) <= 6 ? 5 : 6];
                copyArgs[Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97}, -101199015,
                        -614795269, false)) > 1 ? 1 : 0] = source;
                copyArgs[Integer.parseInt(StringDecoder.decode(657918688, -1986820900, new byte[]{79}, 2070144530,
                        1635911250, false)) > 0 ? 1 : 0] = sourceOffset;
                copyArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1293151307, -585683480, 367405241,
                        1455423275, false)) > 1 ? 2 : 1] = frame;
                // The destination offset is headerSize, so the payload starts right after the
                // header bytes.
                copyArgs[Integer.parseInt(StringDecoder.decode(-634027514, 14459804, 1262979028, new byte[]{32},
                        -514978406, false)) > 2 ? 3 : fallbackIndex] = headerSize;
                copyArgs[4] = length;
                ReflectiveInvoker.invoke(null, arrayCopy, copyArgs);
            }
            return frame;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder();
            Locale locale = Locale.US;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(657918688, -1986820900,
                    new byte[]{79}, 2070144530, 1635911250, false)) > 0 ? 1 : 0];
            int frameCount = count;
            int valueOf = ReflectiveInvoker.BOXED_INT_METHOD;
            Object[] valueOfArgs = new Object[Integer.parseInt(StringDecoder.decode(657918688, -1986820900,
                    new byte[]{79}, 2070144530, 1635911250, false)) > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97}, -101199015,
                    -614795269, false)) > 1 ? 1 : 0] = frameCount;
            Integer boxedCount = (Integer) ReflectiveInvoker.invoke(null, valueOf, valueOfArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97}, -101199015,
                    -614795269, false)) > 1 ? 1 : 0] = boxedCount;
            String format = StringDecoder.decode(-1099465045, 365437215, 974179722,
                    new byte[]{}, false);
            int formatLocale = ReflectiveInvoker.FORMAT_LOCALE_METHOD;
            Object[] formatCallArgs = new Object[Integer.parseInt(StringDecoder.decode(-634027514, 14459804, 1262979028,
                    new byte[]{32}, -514978406, false)) <= 4 ? 3 : 4];
            formatCallArgs[Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97}, -101199015,
                    -614795269, false)) > 1 ? 1 : 0] = locale;
            formatCallArgs[Integer.parseInt(StringDecoder.decode(657918688, -1986820900, new byte[]{79}, 2070144530,
                    1635911250, false)) > 0 ? 1 : 0] = format;
            formatCallArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1293151307, -585683480, 367405241,
                    1455423275, false)) > 3 ? 3 : 2] = formatArgs;
            String header = (String) ReflectiveInvoker.invoke(null, formatLocale, formatCallArgs);
            int append = ReflectiveInvoker.APPEND_METHOD;
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(657918688, -1986820900,
                    new byte[]{79}, 2070144530, 1635911250, false)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decode(-1019267363, 1023066469, new byte[]{97}, -101199015,
                    -614795269, false)) > 1 ? 1 : 0] = header;
            StringBuilder appended = (StringBuilder) ReflectiveInvoker.invoke(builder, append, appendArgs);
            byte[] bytes = data;
            if (bytes != null) {
                Object[] hashArgs = {(Integer) ReflectiveInvoker.invoke(null, valueOf, new Object[]{bytes.length}),
                        HexUtils.bytesToHexString(data)};
                StringBuilder appendedHash = (StringBuilder) ReflectiveInvoker.invoke(builder, append,
                        new Object[]{(String) ReflectiveInvoker.invoke(null, formatLocale,
                        new Object[]{})});
            }
            // The result is whatever the builder holds after the appends above.
            return (String) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.TO_STRING_METHOD, new Object[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
