package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.function.IntFunction;

/**
 * General bit manipulation
 *
 */

public final class BitUtils
{

    public static void checkArgument(boolean arg) {
        if (!arg) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is turned into text only when the check fails.
     */
    public static void checkArgument(boolean arg, @NonNull Object message) throws Throwable{
        if (!arg) {
            throw new IllegalArgumentException(((String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_VALUE_OF , new Object[] {message})));
        }
    }

    /**
     * Check equality of bits at a mask.
     *
     * @param a    first long
     * @param b    second long
     * @param mask the mask to compare at
     * @return {@code true} if [{@code a} & {@code mask} ==
     * {@code b} & {@code mask}]
     */
    public static boolean longMaskedEqual(long a, long b, long mask) {
        return (a & mask) == (b & mask);
    }

    /**
     * Check equality of bits at a mask.
     *
     * @param a    first byte
     * @param b    second byte
     * @param mask the mask to compare at
     * @return {@code true} if [{@code a} & {@code mask} ==
     * {@code b} & {@code mask}]
     */
    public static boolean byteMaskedEqual(byte a, byte b, byte mask) {
        return (a & mask) == (b & mask);
    }

    /**
     * Check equality of bits at a mask.
     *
     * @param a    first byte array
     * @param b    second byte array
     * @param mask the mask to compare at
     * @return {@code true} if [{@code a} & {@code mask} ==
     * {@code b} & {@code mask}]
     */
    public static boolean byteArraysMaskedEqual(byte[] a, byte[] b, @Nullable byte[] mask) throws Throwable{
        // Two null arrays are equal, and a single null is unequal. Differing lengths throw
        // IllegalArgumentException rather than returning false.
        if (a == null || b == null) {
            return a == b;
        }
        checkArgument(a.length == b.length, "Inputs must be of same size");
        // A null mask compares every byte in full.
        if (mask == null) {
            return ((boolean) MethodInvoker.invoke(null,MethodInvoker.BYTE_ARRAY_EQUALS, new Object[]{a,b}));
        }
        checkArgument(a.length == mask.length, "Mask must be of same size as inputs");
        for (int i = 0; i < mask.length; i++) {
            if (!byteMaskedEqual(a[i], b[i], mask[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check equality of bits at a mask.
     *
     * @param a    first uuid
     * @param b    second uuid
     * @param mask the mask to compare at
     * @return {@code true} if [{@code a} & {@code mask} ==
     * {@code b} & {@code mask}]
     */
    public static boolean uuidMaskedEqual(UUID a, UUID b, @Nullable UUID mask)  throws Throwable{
        // A null mask compares the whole UUID. Otherwise both 64-bit halves must match under the
        // mask's matching half.
        if (mask == null) {
            return ((boolean) ReflectiveInvoker.invoke(null, ReflectiveInvoker.UUID_EQUALS, new Object[] {a,b}));
        }
        return (longMaskedEqual((long) MethodInvoker.invoke(a, MethodInvoker.UUID_LSB, new Object[0]),(long) MethodInvoker.invoke(b, MethodInvoker.UUID_LSB, new Object[0]),(long) MethodInvoker.invoke(mask, MethodInvoker.UUID_LSB, new Object[0])) &&
                longMaskedEqual((long) MethodInvoker.invoke(a, MethodInvoker.UUID_MSB, new Object[0]),(long) MethodInvoker.invoke(b, MethodInvoker.UUID_MSB, new Object[0]),(long) MethodInvoker.invoke(mask, MethodInvoker.UUID_MSB, new Object[0])));
    }

    /**
     * Get the indices of 'on' bits
     *
     * @param mask the long to query
     * @return the positions of all 'on' bits
     */
    public static int[] bitIndices(long mask) throws Throwable{
        // The array is sized by the bit count. Positions are filled lowest first, so mask 0b1010
        // gives {1, 3}.
        int[] r = new int[((int) MethodInvoker.invoke(null, MethodInvoker.LONG_BIT_COUNT, new Object[] {mask}))];
        int pos = 0;
        int bit = 0;
        long remain = mask;
        while (remain > 0) {
            if ((remain & 0x01) == 1) {
                r[pos++] = bit;
            }
            remain >>= 1;
            bit++;
        }
        return r;
    }

    /**
     * Reverse of {@link #bitIndices(long)}
     *
     * @param ids the bit positions to set to 1
     * @return bit mask of the ids provided
     */
    public static long fromBitIndices(int[] ids) {
        long result = 0L;
        for (int id : ids) {
            // The shift is on a long, so ids 0 to 63 set distinct bits. Java masks the shift count
            // to six bits, so id 64 sets bit 0 again.
            result |= (0x01L << id);
        }
        return result;
    }

    /**
     * @param b byte
     * @return integer representing the unsigned byte
     */
    public static int unsignedByte(byte b) {
        // The mask drops sign extension: (byte) 0xF0, which is -16, gives 240.
        return ((int) b) & 0xFF;
    }

    /**
     * @param s short
     * @return integer representing the unsigned short
     */
    public static int unsignedShort(short s) {
        return ((int) s) & 0xFFFF;
    }

    /**
     * @param hi byte hi
     * @param lo byte lo
     * @return integer representing the two's complement unsigned short int
     */
    public static int bytesToUnsignedShort(byte hi, byte lo) {
        // Masking both bytes stops a negative lo from filling the high bits. For example, hi 0x12
        // and lo 0x34 give 0x1234.
        int i = ((int)hi & 0xFF) << 8;
        i |= ((int)lo & 0xFF);
        return i;
    }

    /**
     * @param value int
     * @return unsigned int
     */
    public static long unsignedInt(int value) {
        // For example, -1 gives 4294967295.
        return ((long) value) & 0xFFFFFFFFL;
    }

    /**
     * @param data   bytes
     * @return int
     */
    public static int bytesToInt(byte[] data) {
        // Big-endian, so at least four bytes are needed. For example, {0, 0, 1, 2} gives 258. The
        // result is negative when data[0] is 0x80 or more.
        return (unsignedByte(data[0]) << 24) +
                (unsignedByte(data[1]) << 16) +
                (unsignedByte(data[2]) << 8) +
                unsignedByte(data[3]);
    }

    public static int bytesToIntChecked(byte[] data) throws Throwable{
        return ((int) MethodInvoker.invoke(null, MethodInvoker.INTEGER_VALUE_OF, new Object[] {bytesToInt(data)}));
    }

    /**
     * @param data   ByteBuffer
     * @param offset offset
     * @return unsigned byte
     */
    public static int getUnsignedByte(ByteBuffer data, int offset) throws Throwable{
        return unsignedByte(((byte) ReflectiveInvoker.invoke(data, ReflectiveInvoker.BUFFER_GET_BYTE, new Object[] {offset})));
    }

    /**
     * @param data   ByteBuffer
     * @param offset offset
     * @return unsigned short
     */
    public static int getUnsignedShort(ByteBuffer data, int offset) throws Throwable{
        return unsignedShort(((short)ReflectiveInvoker.invoke(data, ReflectiveInvoker.BUFFER_GET_SHORT, new Object[] {offset})));
    }

    /**
     * @param data   ByteBuffer
     * @param offset offset
     * @return unsigned int
     */
    public static long getUnsignedInt(ByteBuffer data, int offset) throws Throwable{
        return unsignedInt((int)ReflectiveInvoker.invoke(data, ReflectiveInvoker.BUFFER_GET_INT, new Object[] {offset}));
    }

    public static void readBytesAt(ByteBuffer buffer, int position, byte[] s) throws Throwable{
        int r = ((int)MethodInvoker.invoke(buffer, MethodInvoker.BUFFER_REMAINING, new Object[0]));
        MethodInvoker.invoke(buffer, MethodInvoker.BUFFER_POSITION, new Object[] {position});
        MethodInvoker.invoke(buffer, MethodInvoker.BUFFER_GET_BYTES, new Object[] {s});
        MethodInvoker.invoke(buffer, MethodInvoker.BUFFER_POSITION, new Object[] {r});
    }

    /**
     * @param p    long
     * @param bit bit position
     * @return boolean : is bit set
     */
    public static boolean isBitSet(long p, int bit) {
        // Valid bit positions are 0 to 63.
        return (p & bitMask(bit)) != (long)Integer.parseInt("0");
    }

    /**
     * @param bit bit position
     * @return long bitmask at bit position
     */
    public static long bitMask(int bit) {
        // The shift is on a long so bits above 31 work. For example, bit 3 gives 8.
        return (long)Integer.parseInt("1")<<bit;
    }

    /**
     * Each pass clears the lowest set bit, so the loop ends after one pass per set bit. For
     * example, 0b101 passes 1 then 4 to digester, and 0 yields "[]".
     */
    public static String describeBits(int l, IntFunction<String> digester) throws Throwable{
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (l != 0) {
            final int bit = (int)MethodInvoker.invoke(null, MethodInvoker.LOWEST_SET_BIT, new Object[] {l});
            int bitValue = 0x01<<bit;
            l &= ~bitValue;
            if (i > 0) {
                ReflectiveInvoker.invoke(sb, ReflectiveInvoker.APPEND, new Object[] {", "});
            }
            // IntFunction needs API 24. Below that, only the separators are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String s = ((String) MethodInvoker.invoke(digester, MethodInvoker.FUNCTION_APPLY, new Object[] {bitValue}));
                ReflectiveInvoker.invoke(sb, ReflectiveInvoker.APPEND, new Object[] {s});
            }
            i++;
        }
        enclose(sb, "[", "]");
        return (String) ReflectiveInvoker.invoke(sb, ReflectiveInvoker.TO_STRING, new Object[0]);
    }

    /**
     * @param sb     builder to wrap
     * @param prefix text inserted at the start
     * @param suffix text appended at the end
     */
    public static void enclose(StringBuilder sb, String prefix, String suffix) throws Throwable{
        // The prefix is inserted at index 0 before the suffix is appended, so existing text stays
        // between them.
        MethodInvoker.invoke(sb, MethodInvoker.INSERT, new Object[] {0, prefix});
        ReflectiveInvoker.invoke(sb, ReflectiveInvoker.APPEND, new Object[] {suffix});
    }
}
