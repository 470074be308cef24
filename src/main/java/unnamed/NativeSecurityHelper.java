/*
 * Loads a native library in a static initializer and records in isNoSo whether loading failed. The
 * other entry points either branch on that flag or catch UnsatisfiedLinkError and fall back to
 * locally decoded strings. createEngine returns a fallback or native BleDevice, the native one
 * seeded from a shared call counter. createEncodedResult hashes 64 random bytes, rewrites four
 * digest bytes from byteTable according to a mode, and formats the digest as text. It passes that
 * text and the static application field to a native method and wraps the returned string in
 * EncodedResult, which flags it, Base64-encodes it and later maps its status field to an int code.
 */
package unnamed;

import android.app.Application;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeSecurityHelper {

    /**
     * These values match the branches in buildScrambledKey (0, 7, 3, 1 and 5); MODE_NONE (-1)
     * matches no branch, so the digest passes through unchanged.
     */
    public static final int MODE_NONE = -1;
    public static final int MODE_ALL_PLAIN = 0;
    public static final int MODE_KEEP_SEVEN = 7;
    public static final int MODE_KEEP_THREE = 3;
    public static final int MODE_KEEP_ONE = 1;
    public static final int MODE_KEEP_FIVE = 5;
    /**
     * Computed once during class initialization, like numericFlagText below.
     */
    public static final String sourceLabel = StringDecoder.decodeDataFirst(new byte[]{}, 250773057, 1841329585, false);
    public static final String numericFlagText = StringDecoder.decodeDataThirdFourKeys(575595127, 59225769, new byte[]{}, 1502884189, 268786942, false);
    /**
     * Read and then advanced by createEngine; it only grows, by at most one per call.
     */
    public static int callCounter = 0;
    /**
     * Starts null and nothing in this class assigns it, so callers set it before
     * createEncodedResult hands it to the native call.
     */
    public static Application application = null;
    /**
     * Source of replacement bytes in buildScrambledKey; every index into it comes from
     * rng.nextInt(table.length), so indices stay inside the table.
     */
    public static final byte[] byteTable = {};
    /**
     * Written once by the static block: true when the native library failed to load.
     */
    public static boolean isNoSo;

    static {
        // Catching UnsatisfiedLinkError keeps class initialization from failing when the library
        // is absent; the catch logs the event and sets isNoSo instead.
        try {
            System.loadLibrary(StringDecoder.decodeDataFourthFourKeys(139861598, -634818021, -2127872966, new byte[]{},
                    1252987916, false));
            isNoSo = false;
        } catch (UnsatisfiedLinkError e) {
            Logger2.info(StringDecoder.decodeDataFourthFourKeys(139861598, -634818021, -2127872966, new byte[]{},
                    1252987916, false),
                    StringDecoder.decodeDataFirst(new byte[]{}, 1344988822, -1131073475, false));
            isNoSo = true;
        }
    }

    /**
     * Calling any of the native methods without the loaded library throws UnsatisfiedLinkError,
     * which getNativeKey and createEncodedResult catch.
     */
    private static native String STLgge();

    private static native Application STLggf();

    /**
     * Example: with callCounter at 12 and positive parsed text, the counter becomes 13 and the
     * device gets 12 % 10 = 2. With parsed text of zero or less, the counter stays at 12. The seed
     * stays in 0–9 while the counter is non-negative.
     */
    public static BleDevice createEngine() {
        if (isNoSo) {
            return new FallbackBleDevice();
        }
        int previousCount = callCounter;
        // Integer.parseInt throws NumberFormatException if the decoded text is not an integer, and
        // that exception leaves createEngine uncaught.
        callCounter = (Integer.parseInt(StringDecoder.decodeDataThirdFourKeys(575595127, 59225769, new byte[]{}, 1502884189, 268786942, false)) > 0
                ? 1 : 0) + previousCount;
        return new NativeBleDevice(previousCount % 10);
    }

    private static native String STLggh(Application application, String sourceKey);

    /**
     * seed is passed on as the mode for buildScrambledKey. Only UnsatisfiedLinkError and
     * NoSuchAlgorithmException switch to the fallback string; other exceptions, such as
     * NumberFormatException from parsing, propagate to the caller.
     */
    public static EncodedResult createEncodedResult(int seed) {
        String result;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeDataFirstFourKeys(new byte[]{}, 772662828, 185206686, -1642114160, 1293438211, false));
            // Fresh random input makes each digest, and so each key, differ from call to call.
            // buildScrambledKey writes up to index 7, so the chosen algorithm needs a digest of at
            // least 8 bytes.
            byte[] randomBytes = new byte[64];
            new SecureRandom().nextBytes(randomBytes);
            messageDigest.update(randomBytes);
            String sourceKey = buildScrambledKey(messageDigest.digest(), seed);
            result = STLggh(application, sourceKey);
        } catch (UnsatisfiedLinkError | NoSuchAlgorithmException ignore) {
            result = StringDecoder.decodeDataThird(-519286018, -1275072724,
                    new byte[]{}, false);
        }
        return new EncodedResult(result);
    }

    /**
     * Edits digestBytes in place and then formats it. Mode 0 replaces bytes 7, 3, 1 and 5 with
     * four randomly picked table entries. Modes 7, 3, 1 and 5 keep the byte with that index as a
     * raw entry and add the entry picked for byte 7 to the others, with byte 7 doubled when it is
     * not the raw one. Example for mode 3 with picks a, b, c and d: byte 7 = a+a, byte 3 = b, byte
     * 1 = c+a, byte 5 = d+a. Each sum is truncated to a byte, so 100+100=200 is stored as -56. Any
     * other mode leaves the digest untouched.
     */
    private static String buildScrambledKey(byte[] digestBytes, int mode) {
        Random rng = new Random();
        // parsed only; the results are unused
        Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false));
        Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false));
        Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false));
        Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false));

        // overwrite bytes 7, 3, 1 and 5 of the digest with entries of the table
        if (mode == 0) {
            byte[] table = byteTable;
            // Both the array length and the write index come from parsed text. With length 1 and
            // index 0, the single slot carries table.length, so the draw equals the direct
            // rng.nextInt(table.length) used for byte 5.
            Object[] args081 = new Object[Integer.parseInt(StringDecoder.decodeDataThirdFourKeys(575595127, 59225769, new byte[]{}, 1502884189,
                    268786942, false)) > 0 ? 1 : 0];
            args081[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false)) > 1 ? 1 : 0] = table.length;
            int seed081 = rng.nextInt((Integer) args081[0]);
            Object[] args18 = new Object[Integer.parseInt(StringDecoder.decodeDataThirdFourKeys(575595127, 59225769, new byte[]{},
                    1502884189, 268786942, false)) > 0 ? 1 : 0];
            args18[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false)) > 1 ? 1 : 0] = table.length;
            int seed18 = rng.nextInt((Integer) args18[0]);
            Object[] args27 = new Object[Integer.parseInt(StringDecoder.decodeDataThirdFourKeys(575595127, 59225769, new byte[]{},
                    1502884189, 268786942, false)) > 0 ? 1 : 0];
            args27[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -736545811, 1493745542, false)) > 1 ? 1 : 0] = table.length;
            int seed27 = rng.nextInt((Integer) args27[0]);
            int seed36 = rng.nextInt(table.length);
            digestBytes[7] = table[seed081];
            digestBytes[3] = table[seed18];
            digestBytes[1] = table[seed27];
            digestBytes[5] = table[seed36];
        } else if (mode == 7) {
            // The mode 7, 3, 1 and 5 branches differ only in which of the four positions keeps a
            // raw table entry.
            byte[] table = byteTable;
            int wow081 = rng.nextInt(table.length);
            int wow18 = rng.nextInt(table.length);
            int wow27 = rng.nextInt(table.length);
            int wow36 = rng.nextInt(table.length);
            digestBytes[7] = table[wow081];
            digestBytes[3] = (byte) (table[wow18] + table[wow081]);
            digestBytes[1] = (byte) (table[wow27] + table[wow081]);
            digestBytes[5] = (byte) (table[wow36] + table[wow081]);
        } else if (mode == 3) {
            byte[] table = byteTable;
            int detect081 = rng.nextInt(table.length);
            int detect18 = rng.nextInt(table.length);
            int detect27 = rng.nextInt(table.length);
            int detect36 = rng.nextInt(table.length);
            digestBytes[7] = (byte) (table[detect081] + table[detect081]);
            digestBytes[3] = table[detect18];
            digestBytes[1] = (byte) (table[detect27] + table[detect081]);
            digestBytes[5] = (byte) (table[detect36] + table[detect081]);
        } else if (mode == 1) {
            byte[] table = byteTable;
            int lsn081 = rng.nextInt(table.length);
            int lsn18 = rng.nextInt(table.length);
            int lsn27 = rng.nextInt(table.length);
            int lsn36 = rng.nextInt(table.length);
            digestBytes[7] = (byte) (table[lsn081] + table[lsn081]);
            digestBytes[3] = (byte) (table[lsn18] + table[lsn081]);
            digestBytes[1] = table[lsn27];
            digestBytes[5] = (byte) (table[lsn36] + table[lsn081]);
        } else if (mode == 5) {
            byte[] table = byteTable;
            int wos081 = rng.nextInt(table.length);
            int wos18 = rng.nextInt(table.length);
            int wos27 = rng.nextInt(table.length);
            int wos36 = rng.nextInt(table.length);
            digestBytes[7] = (byte) (table[wos081] + table[wos081]);
            digestBytes[3] = (byte) (table[wos18] + table[wos081]);
            digestBytes[1] = (byte) (table[wos27] + table[wos081]);
            digestBytes[5] = table[wos36];
        }

        // Transform
        final StringBuilder sb2 = new StringBuilder();
        // The format string is decoded again on every iteration, and the text length per byte
        // depends on it.
        for (byte aByte : digestBytes) {
            String format = StringDecoder.decodeDataFifth(-946014797, -24155432, -716803220, -956228600, new byte[]{},
                    false);
            sb2.append(String.format(format, aByte));
        }
        return sb2.toString();
    }

    /**
     * Returns the native key, or a locally decoded string when the library is missing.
     */
    public static String getNativeKey() {
        try {
            return STLgge();
        } catch (UnsatisfiedLinkError ignore) {
            return StringDecoder.decodeDataThird(-1348847067, -1968933267,
                    new byte[]{}, false);
        }
    }

    /**
     * Wraps the native result string. The constructor sets valid to false when a nested status
     * field equals a fixed decoded value, and stores the whole raw string Base64-encoded with
     * NO_WRAP. parseStatus reverses that encoding and maps the status to an int code.
     */
    public static class EncodedResult {
        public static final int STATE_NONE = 0;
        public static final int STATE_FIRST = 1;
        public static final int STATE_SECOND = 2;
        public static final int STATE_THIRD = 3;
        public static final int STATE_FOURTH = 4;
        public static final int STATE_INVALID_LOW = 65534;
        public static final int STATE_INVALID = 65535;
        public static final int LEVEL_TWO = 2;
        public static final int LEVEL_THREE = 3;
        public static final int LEVEL_FOUR = 4;
        public static final int LEVEL_FIVE = 5;
        public static final int LEVEL_SIX = 6;
        public static final int LEVEL_SEVEN = 7;
        public static final int LEVEL_EIGHT = 8;
        public static final int LEVEL_NINE = 9;
        public static final int LEVEL_TEN = 10;
        public boolean valid = true;
        public String encodedPayload;

        public EncodedResult(String raw) {
            try {
                // The raw JSON holds a field whose value is itself a JSON string, and the inner
                // object's field is compared. Wrong types raise ClassCastException, which the
                // broad catch absorbs.
                JSONObject object = new JSONObject(raw);
                if (((String) new JSONObject((String) object.get(StringDecoder.decodeDataThirdFourKeys(-957139313, -1424937179,
                        new byte[]{}, 426741325, 99302378, false)))
                        .get(StringDecoder.decodeDataFifth(802515134, -2081324083, -279552182, 1275781134, new byte[]{},
                        false)))
                        .equals(StringDecoder.decodeDataThird(-184583008, -1448957086,
                        new byte[]{}, false))) {
                    valid = false;
                }
            } catch (Exception e) {
                // an unparsable payload stays valid
            }
            // Runs whether or not parsing succeeded. raw must be non-null, because getBytes sits
            // outside the try.
            encodedPayload = new String(Base64.encode(raw.getBytes(), Base64.NO_WRAP));
        }

        public String getEncodedPayload() {
            return encodedPayload;
        }

        /**
         * Reads the same nested field as the constructor, cuts a short slice from it and compares
         * the slice against fixed decoded strings, returning the code of the first match. Only
         * JSONException becomes BleException; ClassCastException, NumberFormatException and
         * StringIndexOutOfBoundsException from a too-short field propagate as they are.
         */
        public int parseStatus() throws BleDevice.BleException {
            try {
                JSONObject m = new JSONObject(new String(Base64.decode(getEncodedPayload(),
                        Integer.parseInt(StringDecoder.decodeDataSecondThreeKeys(532163296, new byte[]{21}, 1735934205, -343551247, false)) > 1
                        ? Base64.NO_WRAP : Base64.NO_PADDING)));
                // Start is 1 or 0 and end is 4 or 3, so the slice is 2 to 4 characters long; start
                // 1 and end 4 on "abcde" gives "bcd".
                String trimStatus = ((String) new JSONObject((String) m.get(StringDecoder.decodeDataThirdFourKeys(-957139313, -1424937179,
                        new byte[]{}, 426741325, 99302378, false)))
                        .get(StringDecoder.decodeDataFifth(802515134, -2081324083, -279552182, 1275781134, new byte[]{},
                        false)))
                        .substring(Integer.parseInt(StringDecoder.decodeDataFourthFourKeys(226190634, 1753874509, -1344623721, new byte[]{},
                        1740047316, false)) > 1 ? 1 : 0,
                        Integer.parseInt(StringDecoder.decodeDataFourth(891059018, -861583005, 612962416, new byte[]{-46}, false)) > 3
                        ? 4 : 3);
                if (StringDecoder.decodeDataThird(1045681344, 1003778335, new byte[]{}, false).equals(trimStatus)) {
                    // Each return picks between two literals by a parsed value; here parsed text
                    // above 1 yields 1, and anything else yields 0.
                    return Integer.parseInt(StringDecoder.decodeDataFourthFourKeys(226190634, 1753874509, -1344623721, new byte[]{},
                            1740047316, false)) > 1 ? 1 : 0;
                }
                if (StringDecoder.decodeDataSecond(-313064393, new byte[]{}, 2050108313, false).equals(trimStatus)) {
                    return Integer.parseInt(StringDecoder.decodeDataFifth(1404089585, 1731177604, 559975346, 1920139074,
                            new byte[]{}, false)) > 0 ? 1 : 0;
                }
                if (StringDecoder.decodeDataFirstThreeKeys(new byte[]{}, 1809694568, -225057637, 16332039, false).equals(trimStatus)) {
                    return Integer.parseInt(StringDecoder.decodeDataSecondThreeKeys(532163296, new byte[]{21}, 1735934205, -343551247, false)) > 1
                            ? 2 : 1;
                }
                if (StringDecoder.decodeDataFirst(new byte[]{}, -1049340008, 1739597979, false).equals(trimStatus)) {
                    return Integer.parseInt(StringDecoder.decodeDataFirstFourKeys(new byte[]{}, -1241230494, -2128409329, -1080961034,
                            2126618419, false)) <= 4 ? 3 : 4;
                }
                if (StringDecoder.decodeDataSecond(1411480610, new byte[]{}, 1748401265, false).equals(trimStatus)) {
                    return Integer.parseInt(StringDecoder.decodeDataFourth(891059018, -861583005, 612962416, new byte[]{-46}, false)) > 5
                            ? 5 : 4;
                }
                // The only case-insensitive comparison; a match returns STATE_INVALID (65535).
                if (StringDecoder.decodeDataSecondFourKeys(-412368179, new byte[]{}, 1776527824, 982833429, 166616560, false)
                        .equalsIgnoreCase(trimStatus)) {
                    return STATE_INVALID;
                }
                // Falls back to 65534 (STATE_INVALID_LOW) or to 65533, which has no named
                // constant.
                return Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{}, -1925195426, -1240608205, false))
                        > 65533 ? 65534 : 65533;
            } catch (JSONException e) {
                throw new BleDevice.BleException(StringDecoder.decodeDataThirdFourKeys(1936363392, 396601123,
                        new byte[]{}, -678211160, -2085271665, false));
            }
        }

        /**
         * @return false when the payload was flagged on creation
         */
        public boolean isValid() {
            return valid;
        }
    }
}
