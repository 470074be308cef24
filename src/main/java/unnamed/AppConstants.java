/*
 * Holds shared constants for the program. Most string values come from StringTable.decode calls
 * that run once, when the class is initialized, so a failure in decoding shows up as an
 * initialization error on first use of the class.
 */
package unnamed;

import app.core.StringTable;

public final class AppConstants {

    public static final int INVALID_INDEX = -1;

    public static final String PRIMARY_VALUE = StringTable.decode(1206469389, -1648283593, new byte[]{}, false);

    @Deprecated
    public static final String LEGACY_PRIMARY_VALUE = StringTable.decode(1206469389, -1648283593, new byte[]{}, false);

    public static final String SECONDARY_VALUE = StringTable.decode(new byte[]{}, 186567974, -1450709430, -305284491, -257949266, false);

    public static final String TERTIARY_VALUE = StringTable.decode(1430337712, new byte[0], -1074682267, -873605855, false);

    /**
     * Built from the same decode arguments as TERTIARY_VALUE.
     */
    public static final String TERTIARY_VALUE_ALIAS = StringTable.decode(1430337712, new byte[0], -1074682267, -873605855, false);

    /**
     * Boolean.parseBoolean gives true only for the text true, in any letter case; any other text,
     * or null, gives false.
     */
    public static final boolean FLAG = Boolean.parseBoolean(StringTable.decode(new byte[]{}, 1385554807, 1400999846, -1570926692, false));

    public static final String emptyText = "";

    public static final String emptyValue = "";

    public static String getLabel() {
        // Unlike the fields above, this decodes again on every call instead of keeping the result.
        return STLaxm.STLayd(-757112829, new byte[]{}, 810871338, -2010767982, false);
    }
}
