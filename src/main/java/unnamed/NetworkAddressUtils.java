/*
 * Static helpers that turn raw integers and bytes from network and device data into display text
 * and small codes. Packed 32-bit values become dotted four-part strings under a numbered format.
 * mapNetworkType picks that format number from a channel type and subtype, so its result can be
 * passed straight into formatAddressByType. Other helpers turn level numbers into timeouts,
 * percentages into signal levels and bytes into colon-separated hex, and check whether a named
 * file sits in the app's assets.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

/**
 * 网络通用工具的包装类
 */
public final class NetworkAddressUtils {

    public static final int TYPE_NONE = 0;
    public static int sSelectedFormat;

    /**
     * Maps a level from 1 to 6 onto a timeout that shrinks from 3000 ms to 500 ms, e.g. level 4
     * gives 1500; any other level, including 0 or a negative one, gives -1.
     */
    public static int getTimeoutMillis(int timeout) {
        //level: 1-3s; 2-2.5s; 3-2.0s; 4-1.5s; 5-1s; 6-500ms

        switch (timeout) {
            case 1: {
                return 3000;
            }
            case 2: {
                return 2500;
            }
            case 3: {
                return 2000;
            }
            case 4: {
                return 1500;
            }
            case 5: {
                return 1000;
            }
            case 6: {
                return 500;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * Builds a 17-character colon-separated MAC from 12 bare characters: indexes 2, 5, 8, 11 and
     * 14, where i + 1 is a multiple of 3, get ':', and the rest take input characters in order, so
     * "001122AABBCC" becomes "00:11:22:AA:BB:CC". Input shorter than 12 characters throws
     * ArrayIndexOutOfBoundsException, and characters past the twelfth are ignored.
     */
    public static String formatMacAddress(String mac) {
        char[] chars = mac.toCharArray();
        char[] result = new char[17];
        for (int i = 0, j = 0; i < 17; i++) {
            if ((i + 1) % Integer.parseInt("3") == 0) {//定时往result中 填充 ":"
                result[i] = (':');
            } else {//往result中填充mac
                result[i] = chars[j++];
            }
        }
        return new String(result);
    }

    // 将 bytes 中的内容转为
    // 0A:23:23:3F 样式
    // 并且 ":" 是间隔符

    public static String bytesToHexString(byte[] src) {
        // Null or empty input yields null rather than an empty string.
        if (src == null || src.length <= 0)
            return null;

        final String region1 = "0";
        final String region2 = ":";
        final int region3 = 0x00FF;

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0, size = src.length; i < size; i++) {

            // Masking with 0xFF turns the signed byte into 0 to 255, so -1 prints as FF. Values up
            // to 15 give a single hex digit and get a leading "0", so 0x0A prints "0A".
            if ((region3 & src[i]) <= 15)
                stringBuilder.append(region1).append(
                        Integer.toHexString(
                                (region3 & src[i])
                        ).toUpperCase()
                );

            else
                stringBuilder.append(
                        Integer.toHexString(
                                (region3 & src[i])
                        ).toUpperCase()
                );

            // The separator goes only between bytes, so {0x0A, 0xFF} gives "0A:FF" with no
            // trailing colon.
            if (i < src.length - Integer.parseInt("1"))
                stringBuilder.append(region2);
        }
        return stringBuilder.toString();
    }

    /**
     * Arguments reach the builder in a different order from the parameter list: vendor goes to
     * setType, type to setY, device to setZ, and serial to setMask with 2 as its second argument.
     */
    public static String buildAddressKey(int type, int device, int vendor, int serial) {

        return new AddressKeyBuilder.Builder()
                .setType(vendor)
                .setY(type)
                .setZ(device)
                .setMask(serial, Integer.parseInt("2"))
                .validate()
                .toKey();
    }

    /**
     * mask is passed twice, as the subtype and to setMask with 1, while type, Y and X go to the
     * setters of the same names.
     */
    public static String buildAddressKeyWithMask(int Y, int X, int type, int mask) {

        return new AddressKeyBuilder.Builder()
                .setType(type)
                .setSubType(mask)
                .setY(Y)
                .setX(X)
                .setMask(mask, Integer.parseInt("1"))
                .validate()
                .toKey();

    }

    // 根据两个类型值得出 formatAddressByType 使用的格式类型
    public static int mapNetworkType(int chanType, int subType) {

        // Channel types 3 and below return 7 whatever the subtype, and formatAddressByType prints
        // 7 as plain decimal.
        if (chanType <= 3) {
            return 7;
        }

        // Channel types 5, 9 and 12 choose only between format 2 for subtype 2 and format 3 for
        // anything else. The switch handles every other channel type above 3, e.g. channel 4 with
        // subtype 8 gives 514, and an unlisted subtype such as 2 gives 1.
        if (chanType == 5 || chanType == 9 || chanType == 12) {
            if (subType == 2) {
                return 2;
            }
            return 3;
        }

        switch (subType) {
            case 0:
            case 1:
            case 9: {
                return 2;
            }
            case 3:
            case 4: {
                return 3;
            }
            case 5: {
                return 5;
            }
            case 6:
            case 7: {
                return 515;
            }
            case 8: {
                return 514;
            }
            default: {
                return 1;
            }
        }

    }

    /**
     * Gives the same result as mapNetworkType for every chanType and subType pair; the subtype-2
     * test is written the other way round.
     */
    public static int mapNetworkTypeCode(int type, boolean isMetered, int chanType, int subType) {

        if (chanType <= 3) {
            return 7;
        }

        if (chanType == 5 || chanType == 9 || chanType == 12) {
            if (subType != 2) {
                return 3;
            }
            return 2;
        }

        switch (subType) {
            case 0:
            case 1:
            case 9: {
                return 2;
            }
            case 3:
            case 4: {
                return 3;
            }
            case 5: {
                return 5;
            }
            case 6:
            case 7: {
                return 515;
            }
            case 8: {
                return 514;
            }
            default: {
                return 1;
            }
        }

    }

    /**
     * 获得ip地址字符串。
     */
    public static String formatIpAddress(int ip, int type) {


        // Passing 0 as cmo takes the cmo <= 0 branch of formatAddressByType, so the result is the
        // plain decimal text of ip, e.g. 5 gives "5", whatever type is.
        return formatAddressByType(
                0,
                ip, type
        );
    }


    // 将一个 int 型表示的内容进行格式化输出
    public static String formatAddressByType(int cmo, int val, int vendor) {

        // A cmo of zero or below skips the format choice and returns the decimal text of val.
        if (cmo <= 0) {
            return String.valueOf(val);
        }

        if (vendor == 1) {
            // type 1
            // 192 . 168 . 120 . 251
            // 高 <-> 低
            final String region1 = "%d.%d.%d.%d";

            return String.format(
                    Locale.US,
                    region1,
                    (val & 0xFF),
                    (val >> 8 & 0xFF),
                    (val >> 16 & 0xFF),
                    (val >> 24 & 0xFF)
            );

        } else if (vendor == 2) {

            // type 2
            // 高 <-> 低
            final String region1 = "%d.%d.%d.%d";
            return String.format(
                    Locale.US,
                    region1,
                    (val >> 24 & 0xFF),
                    (val >> 16 & 0xFF),
                    (val >> 8 & 0xFF),
                    (val & 0xFF)
            );

        } else if (vendor == 3) {

            // Format 3 splits val into unequal bit fields rather than bytes, printed lowest field
            // first: 4 bits from bit 0, 8 from bit 4, 15 from bit 12 and 5 from bit 27, so
            // 0x12345678 gives "8.103.9029.2".
            int region1 = 0xF;
            int region2 = 0xFF;
            int region3 = 0x7FFF;
            int region4 = 0x1F;
            int region5 = 4;
            int region6 = 12;
            int region7 = 27;
            String format_region = "%d.%d.%d.%d";
            return String.format(
                    Locale.US,
                    format_region,
                    (val & region1),
                    (val >> region5 & region2),
                    (val >> region6 & region3),
                    (val >> region7 & region4)
            );
        } else if (vendor == 5) {
            int region1 = 0xF;
            int region2 = 0xFF;
            int region3 = 0x1FF;
            int region4 = 0x7FF;
            int region5 = 4;
            int region6 = 12;
            int region7 = 21;
            String format_region = "%d.%d.%d.%d";
            return String.format(
                    Locale.US,
                    format_region,
                    (val & region1),
                    (val >> region5 & region2),
                    (val >> region6 & region3),
                    (val >> region7 & region4)
            );

        } else if (vendor == 515) {

            final String format_region = "%d.%d.%d.%d";
            // Format 515 prints bytes high first, the same order as format 2.
            return String.format(
                    Locale.US,
                    format_region,
                    (val >> 24 & 0xFF),
                    (val >> 16 & 0xFF),
                    (val >> 8 & 0xFF),
                    (val & 0xFF)
            );
        } else if (vendor == 4) {
            // Formats 4 and 7 print plain decimal, as does any unlisted format number in the final
            // else.
            return String.valueOf(val);
        } else if (vendor == 7) {
            return String.valueOf(val);
        } else if (vendor == 514) {
            // 192 . 168 . 120 . 251
            // 高 <-> 低
            final String regio1 = "%d.%d.%d.%d";
            return String.format(
                    Locale.US,
                    regio1,
                    (val >> 8 & 0xFF),
                    (val & 0xFF),
                    (val >> 24 & 0xFF),
                    (val >> 16 & 0xFF)
            );
        } else {
            return String.valueOf(val);
        }

    }

    public static String formatPercent(int percentage) {
        // %% emits a literal percent sign, so 42 gives "42%".
        return String.format(Locale.US,"%d%%",percentage);
    }


    /**
     * 由百分比算出强度等级
     */
    public static int percentToSignalLevel(int p) {
        // 100 - 80 : 5
        // 80 - 60 : 4
        // 60 - 40 : 3
        // 40 - 20 : 2
        // 20 - 1 : 1
        // 其余 : 0
        int whiteStrength = 0;
        int higherStrength = 5;
        int s = 5;

        // The checks run from the top band down, so each lower edge belongs to its band: 80 gives
        // 5, 79 gives 4 and 1 gives 1, while 0 or any negative value falls through to 0.
        if (p >= 80) {
            return higherStrength;
        } else if (p >= 60) {
            return s - 1;
        } else if (p >= 40) {
            return s - 2;

        } else if (p >= 20) {
            return s - 3;
        } else if (p >= 1) {

            return s - 4;

        }

        return whiteStrength;
    }

    /**
     * 在有序数组 x 中二分查找 v，找到时返回下标，否则返回 -(插入点 + 1)
     */
    public static int binarySearchIndex(int[] x, int v) {
        int l, n;
        // A null or empty array returns -1, which encodes insertion point 0.
        if (x == null || x.length <= 0) {
            return -1;
        }

        l = 0;
        n = x.length - 1;

        while (l <= n) {
            // The unsigned shift keeps the midpoint non-negative even if l + n overflows.
            int mid = (l + n) >>> 1;
            int value = x[mid];
            if (value < v) {
                l = mid + 1;
            } else if (value > v) {
                n = mid - 1;
            } else {
                return mid;
            }
        }

        // l ^ -1 equals -(l + 1). For x {1, 3, 5} and v 4, mid 1 moves l to 2, mid 2 moves n to 1,
        // and the result is -3, so callers recover the insertion point as -result - 1.
        return (l ^ -1);
    }

    /**
     * Splits fromName at its first '/': the part before it is the directory passed to list, and
     * the rest is the entry name to match. "fonts/a.ttf" lists "fonts" and compares each entry
     * with "a.ttf", while a leading "/" lists the asset root. Returns false for an empty name, an
     * empty listing, no match or an IOException, which is logged.
     */
    public static boolean assetFileExists(Context context, String fromName) {
        AssetManager assetManager = context.getResources().getAssets();
        if (assetManager == null) {
            return false;
        }
        if (TextUtils.isEmpty(fromName)) {
            return false;
        }

        String name = ""; // "" 表示根目录
        String find = "/";
        int pos = fromName.indexOf(find);
        if (pos != -1) {
            if (pos != 0) {
                name = fromName.substring(0, pos);
            }

            fromName = fromName.substring(pos + 1);

        }

        try {
            String[] files = assetManager.list(name);

            if (files == null || files.length <= 0) {
                Logger3.warn(String.format("no asset file found: <%s>/<%s>", name, fromName));
                return false;
            }

            // Each listed name is logged as it is compared, and the loop returns at the first
            // exact, case-sensitive match.
            for (String fn : files) {
                if (fromName.equals(fn)) {
                    Logger3.error("\t =" + fn);
                    return true;
                } else {
                    Logger3.error("\t =" + fn);
                }
            }
            Logger3.error(String.format("not find asset file: <%s>/<%s>", name, fromName));

        } catch (IOException ele) {
            Logger3.logException(ele.getMessage());
        }

        return false;
    }

    // 获得第一个 / 之后的名字
    public static String stripLeadingDirectory(String s) {
        // Returns the text after the first '/', so "dir/file.txt" gives "file.txt" and "/a" gives
        // "a". A string without '/' comes back unchanged, and null throws NullPointerException.
        String part = "/";
        int pos = s.indexOf(part);
        if (pos != -1) {
            if (pos != 0) {
                s.substring(0, pos + Integer.parseInt("1"));
            }

            s = s.substring(pos + Integer.parseInt("1"));

        }
        return s;
    }

    public static String randomHexString(int size) {

        // size counts bytes, so the result has two hex characters per byte: size 3 gives six
        // uppercase characters such as "0A9F3C", and size 0 or less gives "".
        int len = Integer.parseInt("2") * size;
        if (len <= 0)
            return "";
        Random rnd = new Random();

        String sequence = "0123456789ABCDEF";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {

            // nextInt(16) gives 0 to 15, one index into the sixteen digits.
            char c = sequence.charAt(rnd.nextInt(16));
            builder.append(c);

        }

        return builder.toString();
    }


}
