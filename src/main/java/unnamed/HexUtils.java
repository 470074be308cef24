/*
 * Converts between text, bytes, hexadecimal strings and backslash-u escapes, and adds small
 * stream, closing and byte-order helpers, all as static methods with no shared state. The hex
 * decoders first uppercase the input, reject odd lengths and any character outside 0-9/A-F, and
 * only then combine each pair of digits into one byte. Most failures come back as a return value
 * rather than an exception: an empty string, an empty array or null, depending on the method, so
 * callers must check which one a given method uses.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Objects;

/**
 * Hex and byte manipulation utilities.
 */
public final class HexUtils {

    /**
     * Null-safe equals comparison.
     */
    public static boolean isEqual(Object first, Object second) {
        // Two nulls compare equal; one null and one non-null compare unequal.
        return Objects.equals(first, second);
    }

    /**
     * Encode string to hex with spaces.
     */
    public static String encodeHexWithSpaces(String str) {
        // Uses the platform default charset, so the same text can give different hex on machines
        // with different defaults.
        return encodeHex(str, Charset.defaultCharset().name(), true);
    }

    /**
     * Encode string to hex.
     */
    public static String encodeHex(String str, String charsetName, boolean addSpaces) {
        if (AddressValidator.isEmpty(str)) {
            return "";
        }

        // Indexing this table with a nibble value from 0 to 15 yields its uppercase digit.
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        StringBuilder builder = new StringBuilder();

        byte[] bytes;
        try {
            bytes = str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is reported only on standard error and then yields an empty
            // string.
            e.printStackTrace();
            return "";
        }

        for (byte b : bytes) {
            // Masking after promotion to int keeps only the high nibble as 0..240 even for
            // negative bytes, so the shift lands on 0..15. For byte 0xA5 this gives 0xA0, then
            // index 10, which is 'A'.
            int hi = b & 0xF0;
            builder.append(hexChars[hi >> 4]);

            int lo = b & 0x0F;
            builder.append(hexChars[lo]);

            if (addSpaces) {
                builder.append(' ');
            }
        }

        // Trimming removes only the space added after the last byte, so "AB" becomes "41 42" and
        // not "41 42 ".
        return builder.toString().trim();
    }

    /**
     * Decode hex string to string.
     */
    public static String decodeHex(String hexString) {
        if (AddressValidator.isEmpty(hexString)) {
            return "";
        }

        // Uppercasing lets lowercase digits pass the A-F check below.
        hexString = hexString.toUpperCase();
        char[] hexCharArray = hexString.toCharArray();
        int len = hexString.length() / 2;
        byte[] result = new byte[len];

        // An odd count leaves one digit without a partner, so the whole input is rejected rather
        // than partly decoded.
        if (hexString.length() % 2 == 1) {
            return "";
        }

        for (int i = 0; i < hexString.length(); i++) {
            char ch = hexCharArray[i];
            boolean isValid = (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F');
            if (!isValid) {
                return "";
            }
        }

        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Because & binds more loosely than +, the mask applies to the full sum, which never
            // exceeds 255. For "4A" this is 4*16 + 10 = 74, the byte for 'J'.
            result[i] = (byte) ("0123456789ABCDEF".indexOf(hexCharArray[pos]) * 16
                    + "0123456789ABCDEF".indexOf(hexCharArray[pos + 1]) & 0xFF);
        }

        // The bytes are decoded with the platform default charset.
        return new String(result);
    }

    /**
     * Decode hex string to string with specific charset.
     */
    public static String decodeHexWithCharset(String hexString, String charsetName) {
        if (AddressValidator.isEmpty(hexString)) {
            return "";
        }

        hexString = hexString.toUpperCase();
        char[] hexCharArray = hexString.toCharArray();
        int len = hexString.length() / 2;
        byte[] result = new byte[len];

        if (hexString.length() % 2 == 1) {
            return "";
        }

        for (int i = 0; i < hexString.length(); i++) {
            char ch = hexCharArray[i];
            boolean isValid = (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F');
            if (!isValid) {
                return "";
            }
        }

        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) ("0123456789ABCDEF".indexOf(hexCharArray[pos]) * 16
                    + "0123456789ABCDEF".indexOf(hexCharArray[pos + 1]) & 0xFF);
        }

        try {
            // If the charset name is unknown, the bytes fall back to the default charset instead
            // of giving an empty result.
            return new String(result, charsetName);
        } catch (UnsupportedEncodingException e) {
            return new String(result);
        }
    }

    /**
     * Escape string to Unicode.
     */
    public static String escapeUnicode(String str) throws Exception {
        if (AddressValidator.isEmpty(str)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // Integer.toHexString gives lowercase digits with no leading zeros.
            String hex1 = Integer.toHexString((int) ch);
            if (ch > 0x80) {
                builder.append("\\u" + hex1);
            } else {
                builder.append("\\u00" + hex1);
            }
        }

        return (builder.toString());
    }

    /**
     * Unescape Unicode string.
     */
    public static String unescapeUnicode(String unicodeString) {
        if (AddressValidator.isEmpty(unicodeString)) {
            return "";
        }

        int cnt = unicodeString.length() / 6;
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < cnt; i++) {
            String temp = unicodeString.substring(i * 6, (i + 1) * 6);
            String lead = temp.substring(2, 4);

            String trail = new StringBuilder().append(lead).append("00")
                .toString();

            // A group with non-hex digits makes Integer.valueOf throw NumberFormatException.
            String tempUnicode = new String(Character
                    .toChars(Integer.valueOf(trail, 16)
                            + Integer.valueOf(temp.substring(4), 16)));
            builder.append(tempUnicode);
        }

        return (builder.toString());
    }

    /**
     * Convert string to ASCII bytes.
     */
    public static byte[] toAsciiBytes(String data) {
        if (data == null) {
            return new byte[0];
        }

        // This array is replaced by the result of getBytes whenever the charset lookup succeeds.
        byte[] result = new byte[data.length() / 2];

        try {
            // Characters outside ASCII cannot be mapped and are replaced by the charset's
            // substitute byte, '?'.
            result = data.getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            Logger3.log(e.getMessage());
        }

        return result;
    }

    /**
     * Convert bytes to a simple string.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (byte b : bytes) {
            builder.append((char) b);
        }

        return builder.toString();
    }

    /**
     * Convert bytes to a spaced hex string.
     */
    public static String bytesToSpacedHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder("");

        for (byte b : bytes) {
            // Masking turns negative bytes into 128..255, so toHexString does not produce an
            // eight-digit negative form.
            int i = b & 0xFF;

            String hexString = Integer.toHexString(i);
            // Values below 16 produce a single digit and are padded, so {0x0A, 0xFF} becomes "0A
            // FF".
            if (hexString.length() == 1) {
                hexString = "0".concat(hexString);
            }

            builder.append(hexString).append(" ");
        }

        return builder.toString().toUpperCase().trim();
    }

    /**
     * Convert bytes to hex string.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder("");

        for (byte b : bytes) {
            int i = b & 0xFF;

            String hexString = Integer.toHexString(i);

            if (hexString.length() == 1) {
                hexString = "0".concat(hexString);
            }

            builder.append(hexString);
        }

        return builder.toString().toUpperCase().trim();
    }

    /**
     * Convert hex string to bytes.
     */
    public static byte[] hexToBytes(String hexString) {
        // Even-length checking is always on here, so odd input returns an empty array.
        return hexToBytesChecked(hexString, true);
    }

    /**
     * Convert hex string to bytes with optional even-length checking.
     */
    public static byte[] hexToBytesChecked(String hexString, boolean checkEven) {
        if (AddressValidator.isEmpty(hexString)) {
            return new byte[0];
        }

        int len = 0;
        byte[] bytes;

        try {
            len = hexString.length();

            bytes = new byte[len / 2];

            char[] hexChars = hexString.toUpperCase().toCharArray();

            // With checking on, odd length returns an empty array, while a bad character further
            // down returns null. The two failure results differ.
            if (checkEven) {
                if (len % 2 == 1) {
                    return new byte[0];
                }
            }

            for (int i = 0; i < hexString.length(); i++) {
                char ch = hexChars[i];
                boolean isValid = (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F');
                if (!isValid) {
                    return null;
                }
            }

            // With checkEven false and odd input, the last pair reads past the array. The
            // exception is caught below and the method returns null.
            for (int i = 0; i < len; i += 2) {

                // Character.digit gives 0..15 for the already-validated uppercase digits, and the
                // shift places the first digit in the high nibble.
                int hexValPartA = Character.digit(hexChars[i], 16) << 4;
                int hexValPartB = Character.digit(hexChars[i + 1], 16);

                int hexVal = hexValPartA + hexValPartB;

                bytes[i / 2] = (byte) hexVal;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return bytes;
    }

    /**
     * Convert hex string to reversed bytes.
     */
    public static byte[] hexToBytesReversed(String hexString) {
        if (AddressValidator.isEmpty(hexString)) {
            return new byte[0];
        }

        int len = hexString.length();
        byte[] bytes = new byte[len / 2];
        String hexStringUpper = hexString.toUpperCase();
        char[] hexChars = hexStringUpper.toCharArray();

        // Unlike hexToBytesChecked, odd length here returns null rather than an empty array.
        if (len % 2 == 1) {
            return null;
        }

        for (int i = 0; i < len; i++) {
            char ch = hexChars[i];
            boolean isValid = (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F');
            if (!isValid) {
                return null;
            }
        }

        for (int i = 0; i < len; i += 2) {
            // Each pair is written from the end of the array backwards, so "0102" becomes {0x02,
            // 0x01}.
            int idx = bytes.length - (i / 2) - 1;

            char firstChar = hexStringUpper.charAt(i);
            int hexValPartA = Character.digit(firstChar, 16) << 4;

            char secondChar = hexStringUpper.charAt(i + 1);
            int hexValPartB = Character.digit(secondChar, 16);

            int hexVal = hexValPartA + hexValPartB;

            bytes[idx] = (byte) hexVal;
        }

        return bytes;
    }

    /**
     * Abbreviate string with ellipsis.
     */
    public static String abbreviate(String str) {
        if (str == null) {
            return "";
        } else if (str.length() < 3) {
            return str;
        }

        StringBuilder builder = new StringBuilder();

        // The result is the first char, the midline ellipsis U+22EF, and the last char, so "abcd"
        // becomes "a⋯d".
        builder.append(str.charAt(0)).append("\u22EF").append(str.charAt(str.length() - 1));

        return builder.toString();
    }

    /**
     * Copy input stream to output stream.
     */
    public static void copyStream(InputStream input, OutputStream output, int bufferSize)
            throws IOException {
        if (input == null || output == null) {
            return;
        }

        int bytesRead = 0;
        // A negative bufferSize makes the array allocation throw NegativeArraySizeException.
        byte[] buffer = new byte[bufferSize];
        // Copying stops only when read returns -1. Neither stream is flushed or closed here, so
        // the caller keeps ownership of both.
        while ((bytesRead = input.read(buffer)) >= 0) {
            output.write(buffer, 0, bytesRead);
        }

        return;
    }

    /**
     * Close input stream with error handling.
     */
    public static void closeInputStream(InputStream stream) {
        if (stream == null) {
            return;
        }

        try {
            stream.close();
        } catch (Throwable ex) {
            Logger3.log("Error closing stream: " + ex.getMessage());
        }
    }

    /**
     * Close output stream with error handling.
     */
    public static void closeOutputStream(OutputStream stream) {
        if (stream == null) {
            return;
        }

        try {
            stream.close();
        } catch (Throwable ex) {
            Logger3.log("Error closing stream: " + ex.getMessage());
        }
    }

    /**
     * Convert byte to unsigned int.
     */
    public static int toUnsignedInt(byte x) {
        // The mask removes sign extension, so byte -1 becomes 255.
        return ((int) x) & 0xff;
    }

    /**
     * Convert bytes to little endian int.
     */
    public static int bytesToIntLittleEndian(byte[] bytes) {
        int multiplier;
        int total = 0;

        if (bytes.length == 0) {
            return 0;
        }

        multiplier = bytes.length - 1;

        for (int i = multiplier; i >= 0; i--) {
            // Byte i is shifted by 8*i, so bytes[0] is the least significant byte: {0x01, 0x02}
            // gives 0x0201 = 513. A null array throws NullPointerException at the length check.
            total += toUnsignedInt(bytes[i]) << (i * 8);
        }

        return total;
    }

    /**
     * Reverse bytes array.
     */
    public static byte[] reverseBytes(byte[] bytes) {
        int index = 0;
        // A new array is filled from the end of the input, which is left unchanged. A null input
        // throws NullPointerException.
        byte[] result = new byte[bytes.length];

        for (int i = bytes.length - 1; i >= 0; i--) {
            result[index++] = bytes[i];
        }

        return result;
    }
}
