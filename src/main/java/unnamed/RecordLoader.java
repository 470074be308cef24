/*
 * Picks a decoder for a ProfileInfo and gathers its results. loadCell sends level 1 to loadPrimary
 * and any other level to loadSecondary. Each of those picks a decoder class by height (16, 17, 18,
 * 20, 21, or a default), then by version, active flag and kind. A snapshot whose statusCode is
 * 4096 is resolved again against the profile's track, and getRecords hands back its cdmaCells only
 * if the code is still 4096. findEntryValue separately scans a TransferQueue's IntQuad entries for
 * one whose first value matches a parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The loading methods are static and keep no state; findEntryValue is the only instance method.
 */
public class RecordLoader extends BaseLoader {

    /**
     * Returns null when profile is null, after a warning, or when the chosen decoder returns null;
     * every non-null profile is logged at error level.
     */
    public static CellSnapshot loadCell(ProfileInfo profile) throws LoadException {
        CellSnapshot result = null;

        if (profile == null) {
            Logger3.warn("loadParams can not be null");
        } else {
            Logger3.error(profile.toString());

            // Level 1 takes the primary decode path; every other level, including 0 or a negative
            // value, goes to loadSecondary.
            if (profile.getLevel() == Integer.parseInt("1")) {
                result = loadPrimary(profile);
            } else {
                result = loadSecondary(profile);
            }

            if (result != null) {
                // Only status 4096 triggers ResultResolver; any other code from the decoder is
                // returned unchanged.
                if (result.statusCode == 4096) {
                    result.statusCode = ResultResolver.resolve(profile.getTrack(), result);
                }
            }
        }
        return result;
    }

    /**
     * Expects a non-null profile because getHeight is called unguarded. For example, height 17,
     * version 6, inactive reaches Type17Decoder.decodePrimary, while height 17, version 5 reaches
     * Type17LegacyDecoder.
     */
    public static CellSnapshot loadPrimary(ProfileInfo profile) {
        CellSnapshot result = null;

        if (profile.getHeight() == Integer.parseInt("16")) {
            // Versions below 5 use the legacy type-16 decoder; version 5 and above use
            // Type16Decoder.
            if (profile.getVersion() < Integer.parseInt("5")) {
                result = Type16LegacyDecoder.decodePrimary(profile);
            } else {
                result = Type16Decoder.decodePrimary(profile);
            }
        } else if (profile.getHeight() == Integer.parseInt("17")) {
            // The threshold works out to 6. An active profile here is sent to decodeSecondary even
            // though this is the primary path.
            if (profile.getVersion() >= Integer.parseInt("5") + Integer.parseInt("1")) {
                if (profile.isActive()) {
                    result = Type17Decoder.decodeSecondary(profile);
                } else {
                    result = Type17Decoder.decodePrimary(profile);
                }
            } else {
                result = Type17LegacyDecoder.decodePrimary(profile);
            }
        } else if (profile.getHeight() == Integer.parseInt("20")) {
            result = Type20Decoder.decodePrimary(profile);
        } else if (profile.getHeight() == Integer.parseInt("21")) {
            result = Type21Decoder.decodePrimary(profile);
        } else if (profile.getHeight() == Integer.parseInt("18")) {
            result = Type18Decoder.decodePrimary(profile);
        } else {
            // Any height not listed, such as 19, falls back to DefaultDecoder.
            result = DefaultDecoder.decodePrimary(profile);
        }
        return result;
    }

    /**
     * Follows loadPrimary's height dispatch but calls the alternate or secondary decoder entry
     * points, and splits height 17 three ways by version.
     */
    public static CellSnapshot loadSecondary(ProfileInfo profile) {
        CellSnapshot result = null;
        if (profile.getHeight() == Integer.parseInt("16")) {
            if (profile.getVersion() < Integer.parseInt("5")) {
                result = Type16LegacyDecoder.decodeAlternate(profile);
            } else {
                if (profile.isActive()) {
                    result = Type16Decoder.decodeSecondary(profile);
                } else {
                    result = Type16Decoder.decodeAlternate(profile);
                }
            }
        } else if (profile.getHeight() == Integer.parseInt("17")) {
            // For version 6 and above, an active profile picks a decoder by kind (19 long, 23
            // wide, 24 compact, anything else extended); an inactive one uses decodeAlternate.
            if (profile.getVersion() >= Integer.parseInt("5") + Integer.parseInt("1")) {
                if (profile.isActive()) {
                    if (profile.getKind() == 19) {
                        result = Type17Decoder.decodeLong(profile);
                    } else if (profile.getKind() == 23) {
                        result = Type17Decoder.decodeWide(profile);
                    } else if (profile.getKind() == 24) {
                        result = Type17Decoder.decodeCompact(profile);
                    } else {
                        result = Type17Decoder.decodeExtended(profile);
                    }
                } else {
                    result = Type17Decoder.decodeAlternate(profile);
                }
            } else if (profile.getVersion() == Integer.parseInt("5") + Integer.parseInt("1") - Integer.parseInt("1")) {
                if (profile.isActive()) {
                    // Kind 19 selects decodeExtended here, whereas in the version-6 branch it
                    // selects decodeLong.
                    if (profile.getKind() == 19) {
                        result = Type17ExtDecoder.decodeExtended(profile);
                    } else {
                        result = Type17ExtDecoder.decodeSecondary(profile);
                    }
                } else {
                    result = Type17ExtDecoder.decodePrimary(profile);
                }
            } else {
                result = Type17LegacyDecoder.decodeAlternate(profile);
            }
        } else if (profile.getHeight() == Integer.parseInt("20")) {
            result = Type20Decoder.decodeAlternate(profile);
        } else if (profile.getHeight() == Integer.parseInt("21")) {
            result = Type21Decoder.decodeAlternate(profile);
        } else if (profile.getHeight() == Integer.parseInt("18")) {
            result = Type18Decoder.decodeAlternate(profile);
        } else {
            result = DefaultDecoder.decodeAlternate(profile);
        }
        return result;
    }

    /**
     * A null snapshot or any status other than 4096 gives a fresh empty list. With 4096, the
     * snapshot's own cdmaCells reference is returned, so changes to that list also change the
     * snapshot.
     */
    public static List<PagedChunkStream> getRecords(ProfileInfo profile) throws LoadException {
        List<PagedChunkStream> result = null;

        CellSnapshot cell = loadCell(profile);
        if (cell != null) {
            if (cell.statusCode == 4096) {
                result = cell.cdmaCells;
            } else {
                result = new ArrayList<PagedChunkStream>();
            }
        } else {
            result = new ArrayList<PagedChunkStream>();
        }
        return result;
    }

    /**
     * Returns the third value of the first IntQuad whose first value matches para. Queue types 16
     * and 17 scan their entries. Type 0 scans only when flags equals a computed 0-or-1 value. Any
     * other type, a null queue, or no match returns the same computed default.
     */
    public int findEntryValue(TransferQueue pi, int para)
    {
        try
        {
            if (pi == null)
            {
                return Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108}, 279279559, -141248159, false)) > 1 ? 1 : 0;
            }
            // The decrypted string is parsed as an int and turned into 0 or 1 by comparing it with
            // 1. A non-numeric string throws NumberFormatException, which the catch block
            // rethrows.
            int result = Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108}, 279279559, -141248159, false)) > 1 ? 1 : 0;

            int pType = pi.getType();

            if (pType != 0)
            {
                if (pType == 16 || pType == 17)
                {
                    // The argument array length passed to the reflective call is that same
                    // computed 0-or-1 value.
                    Iterator iterator = (Iterator) ReflectiveInvoker.invoke(pi.getEntries(), ReflectiveInvoker.ITERATOR,
                            new Object[Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108},
                            279279559, -141248159, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT,
                            new Object[Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108},
                            279279559, -141248159, false)) > 1 ? 1 : 0]))
                    {
                        IntQuad tq = (IntQuad) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT,
                                new Object[Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108},
                                279279559, -141248159, false)) > 1 ? 1 : 0]);
                        int subType = pi.subType;
                        // maxSubType comes out as either 2 or 3, through the same
                        // parse-and-compare pattern.
                        int maxSubType = Integer.parseInt(StringCrypt.decryptCompact(1337667776, -300326099, new byte[]{15},
                                -380965553, false)) > 2 ? 3 : 2;
                        // Sub-types up to maxSubType accept only an exact match and skip the entry
                        // otherwise. For example, with para 5, an entry whose first value is 21
                        // matches only above maxSubType.
                        if (subType <= maxSubType)
                        {
                            if (tq.getFirst() == para)
                            {
                                return tq.getThird();
                            }
                            continue;
                        }
                        // newer sub-types also match the entry offset by 16
                        if (tq.getFirst() == para || tq.getFirst() == para + 16)
                        {
                            return tq.getThird();
                        }
                    }
                }
            }
            else
            {
                int flags = pi.flags;
                // A flags value of 0 returns the default at once. Otherwise flags must equal a
                // second computed 0-or-1 value for the scan to run; if not, result is returned.
                if (flags == 0)
                {
                    return Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108}, 279279559,
                            -141248159, false)) > 1 ? 1 : 0;
                }
                if (flags == (Integer.parseInt(StringCrypt.decryptBytesFirst(new byte[]{105}, -1497120365, 692786275, -1230345211,
                        2036591459, false)) > 0 ? 1 : 0))
                {
                    Iterator iterator = (Iterator) ReflectiveInvoker.invoke(pi.getEntries(), ReflectiveInvoker.ITERATOR,
                            new Object[Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108},
                            279279559, -141248159, false)) > 1 ? 1 : 0]);
                    while ((Boolean) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.HAS_NEXT,
                            new Object[Integer.parseInt(StringCrypt.decrypt(1496581617, 711703087, new byte[]{-108},
                            279279559, -141248159, false)) > 1 ? 1 : 0]))
                    {
                        // This NEXT call passes an empty argument array, unlike the type-16/17
                        // branch.
                        IntQuad tq = (IntQuad) ReflectiveInvoker.invoke(iterator, ReflectiveInvoker.NEXT, new Object[0]);
                        // The sub-type limit here is a fixed 3, not the computed maxSubType.
                        if (pi.subType <= 3)
                        {
                            if (tq.getFirst() == para)
                            {
                                return tq.getThird();
                            }
                            continue;
                        }
                        if (tq.getFirst() == para || tq.getFirst() == para + 16)
                        {
                            return tq.getThird();
                        }
                    }
                }
            }

            return result;
        }
        catch (Throwable thrown)
        {
            // Any failure, including reflection or parse errors, is rethrown unchanged through the
            // unchecked helper rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable
        // propagates unchanged and the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
