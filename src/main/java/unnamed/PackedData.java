/*
 * Holds one packed int and splits it into four int fields plus a text result. The caller sets
 * packed and then calls one of the two unpack methods. That method overwrites index, second,
 * third, fourth and result together. Until an unpack runs, those fields keep their defaults: 0, or
 * null for result. The getters only return the last stored values and never recompute them.
 */
package unnamed;

import java.util.Locale;

public abstract class PackedData {

    public int code;
    /**
     * This is the only input that the unpack methods read, and it is never changed by them.
     */
    public int packed;
    public int index;
    public int second;
    public int third;
    public int fourth;

    /**
     * This stays null until one of the unpack methods has run.
     */
    public String result;

    /**
     * Both labels are computed once for each instance, from the same fixed StringDecoder
     * arguments.
     */
    public String primaryLabel = StringDecoder.decrypt(-600832050, new byte[0], 88670432, 289195025, false);
    public String secondaryLabel = StringDecoder.decrypt(-600832050, new byte[0], 88670432, 289195025, false);

    public static final int STATE_NONE = -1;
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    // Splits the packed value into 4/8/15/5-bit fields, or keeps it whole when no format is used.
    public void unpackFields(boolean useFormat) {
        if (useFormat) {
            int raw = packed;
            index = raw & 0x0F;
            // The shift amount is 5 or 4, depending on whether a parsed decoded value is above 5.
            // The 0xFF mask then keeps 8 bits. For packed 0x12345678 the other fields come out as
            // index 8, third 0x2345 and fourth 2.
            second = (raw >> (Integer.parseInt(StringDecoder.decipher(-557849132, -1959591753, new byte[]{-39}, false)) > 5 ? 5 : 4)) & 0xFF;
            third = (raw >> 12) & 0x7FFF;
            // The shift is arithmetic, so negative input fills with sign bits, but the 0x1F mask
            // still bounds the result to 0..31. For packed -1 this gives fourth 31, third 0x7FFF
            // and index 15.
            fourth = (raw >> 27) & 0x1F;
            // The array length is 5 or 4, and which slot index and second go into also depends on
            // parsed decoded values. Slots 2 and 3 are fixed, and both fit in either length.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decipher(-557849132, -1959591753, new byte[]{-39}, false)) > 5 ? 5 : 4];
            args[Integer.parseInt(StringDecoder.unscramble(new byte[]{41}, 1042331045, -151677591, -135365616, -1204752711, false)) > 1 ? 1 : 0] = index;
            args[Integer.parseInt(StringDecoder.unscramble(new byte[]{85}, 1859722014, -1243909496, -808007134, 1402694739, false)) > 0 ? 1 : 0] = second;
            args[2] = third;
            args[3] = fourth;
            // Locale.US keeps the digits ASCII whatever the device locale is. Extra array slots
            // that the format string does not reference are ignored by String.format.
            result = String.format(Locale.US, StringDecoder.decode(673604451, -1792225455, -1442933162, new byte[]{}, false), args);
        } else {
            // The unformatted path zeroes the three other fields, so values from an earlier
            // formatted call do not linger. The result is plain decimal, so packed -5 gives "-5".
            int raw = packed;
            index = raw;
            second = 0;
            third = 0;
            fourth = 0;
            result = String.valueOf(raw);
        }
    }

    // Splits the packed value into its four bytes, or keeps it whole when no format is used.
    public void unpackFieldsBytes(boolean useFormat) {
        if (useFormat) {
            int raw = packed;
            // Each field takes one byte, low byte first. For 0x12345678 the fields are 120, 86, 52
            // and 18. Masking makes each field 0..255, so packed -1 gives 255 in all four.
            index = raw & 0xFF;
            second = (raw >> 8) & 0xFF;
            third = (raw >> 16) & 0xFF;
            fourth = (raw >> 24) & 0xFF;
            // The length is 4 or 3, depending on a parsed value. Slot 3 is written below in every
            // case, so this path needs the length-4 result.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decipher(-557849132, -1959591753, new byte[]{-39}, false)) > 3 ? 4 : 3];
            args[Integer.parseInt(StringDecoder.unscramble(new byte[]{41}, 1042331045, -151677591, -135365616, -1204752711, false)) > 1 ? 1 : 0] = index;
            args[Integer.parseInt(StringDecoder.unscramble(new byte[]{85}, 1859722014, -1243909496, -808007134, 1402694739, false)) > 0 ? 1 : 0] = second;
            args[Integer.parseInt(StringDecoder.unmask(new byte[]{-79}, -566446688, 801538313, false)) > 3 ? 3 : 2] = third;
            args[3] = fourth;
            result = String.format(Locale.US, StringDecoder.decode(673604451, -1792225455, -1442933162, new byte[]{}, false), args);
        } else {
            int raw = packed;
            index = raw;
            second = 0;
            third = 0;
            fourth = 0;
            result = String.valueOf(raw);
        }
    }

    /**
     * No getter triggers an unpack; each returns whatever the last unpack call stored.
     */
    public int getCode() { return code; }
    public int getPacked() { return packed; }
    public int getIndex() { return index; }
    public int getSecond() { return second; }
    public int getThird() { return third; }
    public int getFourth() { return fourth; }
    public String getResult() { return result; }
    public String getPrimaryLabel() { return primaryLabel; }
    public String getSecondaryLabel() { return secondaryLabel; }
}
