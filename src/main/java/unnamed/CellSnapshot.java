/*
 * Holds one snapshot of radio cell data: a mode flag, a network type, separate lists of cell
 * entries, and validity status fields. When lteMode is set, lookups go through findCell over
 * lteCells and nrCells and then open a page of the matched ResourceSpec. Otherwise they read the
 * PagedChunkStream entries in gsmCells. buildCellInfo and buildCellInfoAlt copy the chosen entry's
 * fields into an AddressKeyBuilder, while the signal getters return just a level. validateRange,
 * validateWithFlag and checkType log and may clear valid and set statusCode, so the final status
 * depends on which of them ran. Each catch block in the class passes the caught throwable,
 * unchanged, to rethrow.
 */
package unnamed;

import android.util.SparseIntArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * All state lives in public fields with defaults set at construction. The lists and networkType
 * must be filled before any lookup: on an empty snapshot, lookups return null, an empty list or
 * the fallback values.
 */
public final class CellSnapshot {
    /**
     * Callers write these fields directly. Only the validators write any of them here, and they
     * write only valid and statusCode.
     */
    public int version = 1;
    public int networkType;
    public long timestamp;
    public String label;
    /**
     * Picks the branch in the signal getters, getCellForType, both builders and toString. True
     * routes through findCell on lteCells and nrCells; false reads the entry getFirstGsmCell takes
     * from gsmCells.
     */
    public boolean lteMode;
    public String operator;
    public int signalLevel;
    /**
     * Starts at 4096 and is overwritten with 4114, 4113 or 4101 by a failing validator. Nothing
     * here resets it, so a later passing check leaves an earlier failure code in place.
     */
    public int statusCode = 4096;
    /**
     * Only ever moves from true to false in this class, and only inside a failed validator.
     */
    public boolean valid = true;
    public int cellCode = 0;
    public int maxIndex = 15;
    /**
     * Besides being searched for bands 0 and 15, its size gates findCell entirely: when this list
     * is null or empty, findCell returns null even if nrCells has entries.
     */
    public List<ResourceSpec> lteCells = new ArrayList<>();
    /**
     * Used whenever lteMode is false. The entry picked by getFirstGsmCell feeds the signal
     * getters, getCellForType and the non-LTE branch of both builders.
     */
    public List<PagedChunkStream> gsmCells = new ArrayList<>();
    /**
     * Searched by getRemainingItems() rather than by a field, and returned by selectCells for
     * exactly one mask value.
     */
    public List<ResourceSpec> nrCells = new ArrayList<>();
    public List<ResourceSpec> wcdmaCells = new ArrayList<>();
    public List<ResourceSpec> cdmaCellsUnused = new ArrayList<>();
    /**
     * Filtered on page count by collectCellsByType; toString prints its size in LTE mode.
     */
    public List<ResourceSpec> secondaryCells = new ArrayList<>();
    /**
     * Only its size is read, in the non-LTE branch of toString.
     */
    public List<PagedChunkStream> cdmaCells = new ArrayList<>();
    public boolean detailed;
    public SparseIntArray bandMap;

    /**
     * Returns the stored list object itself, so a caller that adds or removes entries changes this
     * snapshot. The mask is compared with a single 0-or-1 value taken from a decoded string. That
     * one value selects nrCells, and every other mask selects lteCells.
     */
    public List<ResourceSpec> selectCells(int bandMask) {
        if (bandMask == (Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365, -1346871882, false))
                <= 0 ? 0 : 1)) {
            return nrCells;
        }
        return lteCells;
    }

    // Bands 0 and 15 are looked up in the LTE list by total items, all others in the NR list.
    public ResourceSpec findCell(int bandFilter, int signal) {
        // The result is the first entry, in list order, whose count equals signal, or null when
        // nothing matches. Throwables from the CallTable calls are caught below and passed on
        // unchanged.
        try {
            List<ResourceSpec> cells = lteCells;
            // This size check covers both branches below: if lteCells is null or empty, neither
            // list is searched and null is returned.
            if (cells != null && ((Integer) CallTable.invoke(cells, CallTable.SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0])).intValue() > 0) {
                // Example: bandFilter 3 with signal 5 walks nrCells and returns the first entry
                // whose getRemainingItems() is 5. bandFilter 15 with signal 5 walks lteCells and
                // compares totalItems instead.
                if (bandFilter != 0 && bandFilter != 15) {
                    // Iteration runs through CallTable with the ITERATOR, HAS_NEXT and NEXT
                    // constants instead of a for-each loop. Each argument array's length comes
                    // from a decoded comparison.
                    Iterator iterator = (Iterator) CallTable.invoke(nrCells, CallTable.ITERATOR,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0]);
                    while ((Boolean) CallTable.invoke(iterator, CallTable.HAS_NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0])) {
                        // Each element is cast to ResourceSpec, so a list holding any other type
                        // fails here with a ClassCastException, which is passed on through
                        // rethrow.
                        ResourceSpec cell = (ResourceSpec) CallTable.invoke(iterator, CallTable.NEXT,
                                new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                                862057996, -515050900, false)) > 1 ? 1 : 0]);
                        // Returns at the first hit, so when several entries share a count, the
                        // earliest one in the list wins.
                        if (cell.getRemainingItems() == signal) {
                            return cell;
                        }
                    }
                } else {
                    Iterator iterator = (Iterator) CallTable.invoke(lteCells, CallTable.ITERATOR,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0]);
                    while ((Boolean) CallTable.invoke(iterator, CallTable.HAS_NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0])) {
                        ResourceSpec cell = (ResourceSpec) CallTable.invoke(iterator, CallTable.NEXT,
                                new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                                862057996, -515050900, false)) > 1 ? 1 : 0]);
                        // Reads the totalItems field directly, whereas the NR branch calls
                        // getRemainingItems().
                        if (cell.totalItems == signal) {
                            return cell;
                        }
                    }
                }
            }
            // Reached when lteCells is null or empty, and when no entry in the searched list
            // matches.
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public List<ResourceSpec> collectCellsByType(int bandFilter) {
        try {
            // A fresh list is built on every call, so the caller owns it. When secondaryCells is
            // null, empty or has no match, an empty list comes back, never null.
            List<ResourceSpec> result = new ArrayList<>();
            List<ResourceSpec> cells = secondaryCells;
            // A null or empty secondaryCells skips the loop and returns the empty result.
            if (cells != null && ((Integer) CallTable.invoke(cells, CallTable.SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator iterator = (Iterator) CallTable.invoke(secondaryCells, CallTable.ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0]);
                while ((Boolean) CallTable.invoke(iterator, CallTable.HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0])) {
                    ResourceSpec cell = (ResourceSpec) CallTable.invoke(iterator, CallTable.NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0]);
                    // Example: with entries whose page counts are 2, 3 and 2 and a bandFilter of
                    // 2, the first and third entries are added in that order.
                    if (cell.getPageCount() == bandFilter) {
                        // The add goes through CallTable with an argument array of length one or
                        // zero, sized by a decoded value. The boolean it returns is unboxed and
                        // discarded.
                        int addMethod = CallTable.ADD;
                        Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065,
                                919957893, -881066365, -1346871882, false)) > 0 ? 1 : 0];
                        addArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                                -515050900, false)) > 1 ? 1 : 0] = cell;
                        ((Boolean) CallTable.invoke(result, addMethod, addArgs)).booleanValue();
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns one element of gsmCells, or null when the list is null or empty. The position read
     * is computed from a decoded value, not written as a literal.
     */
    public PagedChunkStream getFirstGsmCell() {
        try {
            List<PagedChunkStream> cells = gsmCells;
            if (cells != null && ((Integer) CallTable.invoke(cells, CallTable.SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0])).intValue() > 0) {
                List<PagedChunkStream> source = gsmCells;
                // The index resolves to either 0 or 1, depending on the decoded comparison.
                int index = Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0;
                int getMethod = CallTable.GET;
                Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                        -881066365, -1346871882, false)) > 0 ? 1 : 0];
                getArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0] = index;
                return (PagedChunkStream) CallTable.invoke(source, getMethod, getArgs);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Linear scan of gsmCells: the first stream whose getCellCode() equals code wins. Returns null
     * when none matches or the list is null or empty.
     */
    public PagedChunkStream findGsmCellByCode(int code) {
        try {
            List<PagedChunkStream> cells = gsmCells;
            if (cells != null && ((Integer) CallTable.invoke(cells, CallTable.SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator iterator = (Iterator) CallTable.invoke(gsmCells, CallTable.ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0]);
                while ((Boolean) CallTable.invoke(iterator, CallTable.HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0])) {
                    PagedChunkStream cell = (PagedChunkStream) CallTable.invoke(iterator, CallTable.NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0]);
                    if (cell.getCellCode() == code) {
                        return cell;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same scan as findGsmCellByCode, but matching on getWidth(); the stream returned is the one
     * CallTable handed back from the list.
     */
    public PagedChunkStream findCellByWidth(int width) {
        try {
            List<PagedChunkStream> cells = gsmCells;
            if (cells != null && ((Integer) CallTable.invoke(cells, CallTable.SIZE,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0])).intValue() > 0) {
                Iterator iterator = (Iterator) CallTable.invoke(gsmCells, CallTable.ITERATOR,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0]);
                while ((Boolean) CallTable.invoke(iterator, CallTable.HAS_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0])) {
                    PagedChunkStream cell = (PagedChunkStream) CallTable.invoke(iterator, CallTable.NEXT,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) > 1 ? 1 : 0]);
                    if (cell.getWidth() == width) {
                        return cell;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public int getSignal(int bandType) {
        if (!lteMode) {
            PagedChunkStream cell = getFirstGsmCell();
            if (cell == null) {
                // Fallback when gsmCells is null or empty. Callers cannot tell it apart from a
                // real level of the same value.
                return Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900,
                        false)) > 1 ? 1 : 0;
            }
            return cell.getSignalLevel();
        }

        int type = networkType;
        ResourceSpec spec;
        // networkType is compared with a bound of 3 or 4 taken from a decoded value. Types at or
        // below the bound search with a count of 0 or 1; higher types search with 4 or 5.
        if (type <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498, 1733545428,
                false)) > 4 ? 4 : 3)) {
            spec = findCell(bandType,
                    Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900,
                    false)) > 1 ? 1 : 0);
        } else {
            spec = findCell(bandType,
                    (type != (Integer.parseInt(StringDecoder.decode(-374096798, -787195851, new byte[]{}, 1226353713,
                    -730634780, false)) <= 6 ? 5 : 6) && type != 9 && type != 12
                    ? Integer.parseInt(StringDecoder.decode(new byte[]{-90}, -1383970533, 633759569, 679664434, 1938701758,
                    false)) > 5
                    : Integer.parseInt(StringDecoder.decode(new byte[]{-90}, -1383970533, 633759569, 679664434, 1938701758,
                    false)) > 5) ? 5 : 4);
        }

        // spec.state is returned as the signal without opening a page of the spec, unlike
        // buildCellInfo.
        if (spec != null) {
            return spec.state;
        }
        return Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900, false))
                > 1 ? 1 : 0;
    }

    @Deprecated
    public int getSignalStrength(int mode) {
        // Builds the whole AddressKeyBuilder just to read one field, so it runs every lookup and
        // openPage call that buildCellInfo does.
        return buildCellInfo(mode).getSignalLevel();
    }

    /**
     * Fills a builder from whichever cell the current mode selects. It returns builder.build()
     * even when no cell was found and no setter ran.
     */
    public AddressKeyBuilder buildCellInfo(int bandMode) {
        AddressKeyBuilder.Builder builder = new AddressKeyBuilder.Builder();
        ResourceSpec spec;
        PagedChunkStream cell;

        if (lteMode) {
            int type = networkType;
            // For network types up to a bound of 2 or 3, bands 0 and 15 search with a count of 0
            // or 1 and other bands with 1 or 2. Types above the bound search with 4 or 5.
            if (type <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498,
                    1733545428, false)) > 2 ? 3 : 2)) {
                if (bandMode != 0 && bandMode != 15) {
                    spec = findCell(bandMode,
                            Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838, -471028686, false))
                            <= 1 ? 1 : 2);
                } else {
                    spec = findCell(bandMode,
                            Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                            -1346871882, false)) > 0 ? 1 : 0);
                }
            } else {
                spec = findCell(bandMode,
                        (type != (Integer.parseInt(StringDecoder.decode(-374096798, -787195851, new byte[]{}, 1226353713,
                        -730634780, false)) > 4 ? 5 : 4) && type != 9 && type != 12
                        ? Integer.parseInt(StringDecoder.decode(-374096798, -787195851, new byte[]{}, 1226353713,
                        -730634780, false)) > 4
                        : Integer.parseInt(StringDecoder.decode(-374096798, -787195851, new byte[]{}, 1226353713,
                        -730634780, false)) > 4) ? 5 : 4);
            }

            // A found spec still yields nothing when openPage returns null, and the builder then
            // stays empty on the LTE path.
            if (spec != null) {
                cell = spec.openPage(networkType);
                if (cell != null) {
                    builder.setPlmn(cell.plmn);
                    // X comes from the spec's remaining items and the signal level from
                    // spec.state, so both describe the spec rather than the opened page.
                    builder.setX(spec.getRemainingItems());
                    builder.setNetworkType(networkType);
                    builder.setCellCode(cell.getCellCode());
                    // The second setSignalLevel argument is a 0-or-1 flag from a decoded value.
                    // Some non-LTE branches pass a literal 1 instead.
                    builder.setSignalLevel(spec.state,
                            Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                            -1346871882, false)) > 0 ? 1 : 0);
                    builder.setExtra(cell.getExtra());
                }
            }

        } else {
            // Non-LTE path: plmn, network type, raw signal strength, cell code and extra are
            // copied whenever a first GSM cell exists. X and the leveled signal are set only for
            // the types handled below.
            PagedChunkStream sensor = getFirstGsmCell();
            if (sensor != null) {
                builder.setPlmn(sensor.plmn);
                builder.setNetworkType(networkType);
                builder.setSignalStrength(sensor.getSignalLevel());
                builder.setCellCode(sensor.getCellCode());
                builder.setExtra(sensor.getExtra());

                int type = networkType;
                // The bound here is 3 or 4. Example: networkType 2 with bandMode 15 sets X to 1
                // and passes the level with flag 1.
                if (type <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498,
                        1733545428, false)) <= 4 ? 3 : 4)) {

                    // Bands other than 0 and 15 take an X of 2 or 1 and a level flag of 0 or 1,
                    // each chosen by a decoded value.
                    if (bandMode != 0 && bandMode != 15) {
                        builder.setX(Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838, -471028686,
                                false)) > 1 ? 2 : 1);
                        builder.setSignalLevel(sensor.getSignalLevel(),
                                Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                                -1346871882, false)) > 0 ? 1 : 0);
                    } else {
                        builder.setX(1);
                        builder.setSignalLevel(sensor.getSignalLevel(), 1);
                    }
                } else if (type == 5 || type == 9 || type == 12) {
                    builder.setX(5);
                    builder.setSignalLevel(sensor.getSignalLevel(), 1);
                }
            }
        }

        return builder.build();
    }

    /**
     * Follows buildCellInfo step for step with three differences. In LTE mode, low network types
     * search with 0 or 1 whatever the band, and higher types search with 3 or 4 instead of 4 or 5.
     * In non-LTE mode, the low-type bound and the X values differ.
     */
    public AddressKeyBuilder buildCellInfoAlt(int bandMode) {
        AddressKeyBuilder.Builder builder = new AddressKeyBuilder.Builder();
        ResourceSpec spec;
        PagedChunkStream cell;

        if (lteMode) {
            int type = networkType;
            // Same 2-or-3 bound as buildCellInfo, but here the search count is 0 or 1 for bands 0
            // and 15 alike.
            if (type <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498,
                    1733545428, false)) > 2 ? 3 : 2)) {
                spec = findCell(bandMode,
                        Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900,
                        false)) > 1 ? 1 : 0);
            } else {
                spec = findCell(bandMode,
                        (type != (Integer.parseInt(StringDecoder.decode(-374096798, -787195851, new byte[]{}, 1226353713,
                        -730634780, false)) <= 4 ? 4 : 5) && type != 9 && type != 12
                        ? Integer.parseInt(StringDecoder.decode(new byte[]{-90}, -1383970533, 633759569, 679664434,
                        1938701758, false)) > 3
                        : Integer.parseInt(StringDecoder.decode(new byte[]{-90}, -1383970533, 633759569, 679664434,
                        1938701758, false)) > 3) ? 4 : 3);
            }

            if (spec != null) {
                cell = spec.openPage(networkType);
                if (cell != null) {
                    builder.setPlmn(cell.plmn);
                    builder.setX(spec.getRemainingItems());
                    builder.setNetworkType(networkType);
                    builder.setCellCode(cell.getCellCode());
                    builder.setSignalLevel(spec.state,
                            Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                            -1346871882, false)) > 0 ? 1 : 0);
                    builder.setExtra(cell.getExtra());
                }
            }

        } else {
            PagedChunkStream sensor = getFirstGsmCell();
            if (sensor != null) {
                builder.setPlmn(sensor.plmn);
                builder.setNetworkType(networkType);
                builder.setSignalStrength(sensor.getSignalLevel());
                builder.setCellCode(sensor.getCellCode());
                builder.setExtra(sensor.getExtra());

                int type = networkType;
                // The non-LTE bound in this method is 2 or 3. With a bound of 2, networkType 3
                // reaches the else-if, is not 5, 9 or 12, and leaves X and the leveled signal
                // unset.
                if (type <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498,
                        1733545428, false)) > 2 ? 3 : 2)) {

                    if (bandMode != 0 && bandMode != 15) {
                        // Bands other than 0 and 15 get an X of 3 or 2 here, where buildCellInfo
                        // uses 2 or 1.
                        builder.setX(Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838, -471028686,
                                false)) > 3 ? 3 : 2);
                        builder.setSignalLevel(sensor.getSignalLevel(),
                                Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                                -1346871882, false)) > 0 ? 1 : 0);
                    } else {
                        // Bands 0 and 15 get an X of 1 or 0 here, where buildCellInfo uses a fixed
                        // 1.
                        builder.setX(Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                                -1346871882, false)) > 0 ? 1 : 0);
                        builder.setSignalLevel(sensor.getSignalLevel(), 1);
                    }
                } else if (type == 5 || type == 9 || type == 12) {
                    builder.setX(5);
                    builder.setSignalLevel(sensor.getSignalLevel(), 1);
                }
            }
        }

        return builder.build();
    }

    /**
     * Unlike getSignal, the LTE search always matches on a count of 9, whatever the network type.
     * Non-LTE mode reads the first GSM cell, just as getSignal does.
     */
    public int getSignalByType(int bandMode) {
        if (!lteMode) {
            PagedChunkStream cell = getFirstGsmCell();
            if (cell != null) {
                return cell.getSignalLevel();
            }
            return Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900, false))
                    > 1 ? 1 : 0;
        }

        ResourceSpec spec = findCell(bandMode, 9);

        if (spec != null) {
            return spec.state;
        }
        return Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900, false))
                > 1 ? 1 : 0;
    }

    /**
     * Looks up a stream through getCellForType, reads its level, then closes it. If closing throws
     * an IOException, it is logged as a warning and the level read before it is still returned.
     */
    public int readSignalLevel(int selector) {
        try {
            PagedChunkStream cell = getCellForType(selector);
            int level = Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900,
                    false)) > 1 ? 1 : 0;

            // In non-LTE mode, the stream read and closed is whatever getFirstGsmCell returned
            // from gsmCells. In LTE mode, it is the page from openPage.
            if (cell != null) {
                level = cell.getSignalLevel();
                try {
                    cell.close();
                } catch (IOException e) {
                    // The warning text is the exception's message, fetched through CallTable with
                    // GET_MESSAGE.
                    Logger3.warn((String) CallTable.invoke(e, CallTable.GET_MESSAGE,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604,
                            862057996, -515050900, false)) <= 1 ? 0 : 1]));
                }
            }

            // Holds the decoded 0-or-1 fallback when no stream was found, which includes LTE mode
            // with a low network type.
            return level;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Three outcomes. Non-LTE mode gives the first GSM cell. LTE mode with a network type at or
     * below 2 or 3 gives null without searching. Other types open a page on the spec matched with
     * a count of 1 or 2.
     */
    public PagedChunkStream getCellForType(int bandMode) {
        if (!lteMode) {
            return getFirstGsmCell();
        }

        int type = networkType;
        if (type <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498, 1733545428,
                false)) > 2 ? 3 : 2)) {
            // There is no fallback to GSM data here: LTE mode with a low network type returns
            // null.
            return null;
        }

        ResourceSpec spec = findCell(bandMode,
                (type != (Integer.parseInt(StringDecoder.decode(-374096798, -787195851, new byte[]{}, 1226353713, -730634780,
                false)) > 4 ? 5 : 4) && type != 9 && type != 12
                ? Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838, -471028686, false)) > 1
                : Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838, -471028686, false)) > 1) ? 2
                : 1);

        if (spec != null) {
            // The page is returned without a null check, so callers such as readSignalLevel test
            // it themselves.
            return spec.openPage(networkType);
        }
        return null;
    }

    /**
     * Logs both arguments at error level on every call, before checking them. It then marks the
     * snapshot invalid for a negative cell_index (status 4114), or for cell_index 0 with index 0
     * or less (status 4113). Examples: (-1, 7) gives 4114 and (0, 0) gives 4113, while (0, 3) and
     * (2, -5) leave valid and statusCode unchanged.
     */
    public void validateRange(int cell_index, int index) {
        try {
            Locale locale = Locale.US;
            // The two boxed arguments fill a format array whose length, like the slot indices
            // below, comes from decoded values.
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838,
                    -471028686, false)) > 3 ? 3 : 2];
            int valueOf = CallTable.INTEGER_VALUE_OF;
            Object[] cellIndexArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                    -881066365, -1346871882, false)) > 0 ? 1 : 0];
            cellIndexArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = cell_index;
            Integer boxedCellIndex = (Integer) CallTable.invoke(null, valueOf, cellIndexArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = boxedCellIndex;
            Object[] indexArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                    -881066365, -1346871882, false)) > 0 ? 1 : 0];
            indexArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = index;
            Integer boxedIndex = (Integer) CallTable.invoke(null, valueOf, indexArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                    -1346871882, false)) > 0 ? 1 : 0] = boxedIndex;
            String pattern = StringDecoder.decode(new byte[]{}, -1552497754, 793305068, false);
            int formatMethod = CallTable.FORMAT_WITH_LOCALE;
            Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{},
                    -628924498, 1733545428, false)) > 4 ? 4 : 3];
            logArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = locale;
            logArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                    -1346871882, false)) <= 0 ? 0 : 1] = pattern;
            logArgs[2] = formatArgs;
            // The locale, decoded pattern and argument array go into three slots of the
            // FORMAT_WITH_LOCALE call. The result is logged even when both arguments pass.
            Logger3.error((String) CallTable.invoke(null, formatMethod, logArgs));

            // The return stops the second check from also running, so a negative cell_index always
            // ends with 4114.
            if (cell_index < 0) {
                Logger3.warn(StringDecoder.decode(1160926279, -1353926860, new byte[]{}, 1001235075, false));
                valid = false;
                statusCode = 4114;
                return;
            }
            // When cell_index is 0, the snapshot passes only if index is positive.
            if (cell_index == 0 && index <= 0) {
                Logger3.info(StringDecoder.decode(-1441084655, -1147253715, new byte[]{}, false));
                valid = false;
                statusCode = 4113;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same logging and negative-index rule as validateRange. For cellIndex 0, it fails only when
     * totalGsmCells is negative, or when it is exactly 0 and flag is false. Examples: (0, -2,
     * true) and (0, 0, false) give 4113; (0, 0, true) and (0, 4, false) pass; (-3, 0, false) gives
     * 4114.
     */
    public void validateWithFlag(int cellIndex, int totalGsmCells, boolean flag) {
        try {
            Locale locale = Locale.US;
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838,
                    -471028686, false)) > 3 ? 3 : 2];
            int valueOf = CallTable.INTEGER_VALUE_OF;
            Object[] cellIndexArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                    -881066365, -1346871882, false)) > 0 ? 1 : 0];
            cellIndexArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = cellIndex;
            Integer boxedCellIndex = (Integer) CallTable.invoke(null, valueOf, cellIndexArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = boxedCellIndex;
            Object[] totalArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                    -881066365, -1346871882, false)) > 0 ? 1 : 0];
            totalArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = totalGsmCells;
            Integer boxedTotal = (Integer) CallTable.invoke(null, valueOf, totalArgs);
            formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                    -1346871882, false)) > 0 ? 1 : 0] = boxedTotal;
            String pattern = StringDecoder.decode(new byte[]{}, -1552497754, 793305068, false);
            int formatMethod = CallTable.FORMAT_WITH_LOCALE;
            Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{},
                    -628924498, 1733545428, false)) > 4 ? 4 : 3];
            logArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = locale;
            logArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                    -1346871882, false)) <= 0 ? 0 : 1] = pattern;
            logArgs[2] = formatArgs;
            Logger3.error((String) CallTable.invoke(null, formatMethod, logArgs));

            if (cellIndex < 0) {
                Logger3.warn(StringDecoder.decode(1160926279, -1353926860, new byte[]{}, 1001235075, false));
                valid = false;
                statusCode = 4114;
                return;
            }
            if (cellIndex == 0) {
                String message;
                if (totalGsmCells < 0) {
                    message = StringDecoder.decode(-1441084655, -1147253715, new byte[]{}, false);
                } else {
                    // This early return is the only way through for cellIndex 0 with a
                    // non-negative total. Both failing branches decode the same message.
                    if (totalGsmCells != 0 || flag) {
                        return;
                    }
                    message = StringDecoder.decode(-1441084655, -1147253715, new byte[]{}, false);
                }
                Logger3.info(message);
                valid = false;
                statusCode = 4113;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Compares bandType with networkType by group. Low types match any low network type. bandType
     * 6, 8 or a decoded 3-or-4 matches networkType 6, 8 or a decoded 4-or-5. All other types must
     * be equal. Example: bandType 8 with networkType 6 matches in the middle group, while bandType
     * 7 with networkType 9 fails the equality test.
     */
    public boolean checkType(int bandType) {
        try {
            boolean matched;

            if (bandType <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{}, -628924498,
                    1733545428, false)) > 4 ? 4 : 3)) {

                // Both bounds in this branch come from the same decoded value and always end up
                // equal, at 3 or at 4.
                matched = networkType <= (Integer.parseInt(StringDecoder.decode(-1284362096, -1612431814, new byte[]{},
                        -628924498, 1733545428, false)) <= 4 ? 3 : 4);

            } else if (bandType == (Integer.parseInt(StringDecoder.decode(new byte[]{-90}, -1383970533, 633759569, 679664434,
                    1938701758, false)) > 3 ? 4 : 3) || bandType == 8 || bandType == 6) {

                int type = networkType;
                matched = type == (Integer.parseInt(StringDecoder.decode(new byte[]{-90}, -1383970533, 633759569, 679664434,
                        1938701758, false)) > 5 ? 5 : 4) || type == 8 || type == 6;

            } else {
                matched = bandType == networkType;
            }

            // The raw result is then replaced by one of two decoded comparisons, one for each
            // outcome, so the returned boolean depends on those values too.
            matched = matched
                    ? Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365, -1346871882,
                    false)) > 0
                    : Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996, -515050900,
                    false)) > 1;

            // A mismatch logs both types as a warning and sets valid to false with status 4101. A
            // match changes no field.
            if (!matched) {
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838,
                        -471028686, false)) <= 3 ? 2 : 3];
                int valueOf = CallTable.INTEGER_VALUE_OF;
                Object[] bandArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                        -881066365, -1346871882, false)) > 0 ? 1 : 0];
                bandArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0] = bandType;
                Integer boxedBand = (Integer) CallTable.invoke(null, valueOf, bandArgs);
                formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                        -515050900, false)) > 1 ? 1 : 0] = boxedBand;
                formatArgs[1] = (Integer) CallTable.invoke(null, valueOf, new Object[]{networkType});
                String pattern = StringDecoder.decode(-2106141124, new byte[]{}, -501458967, false);
                // This warning uses FORMAT without a locale, unlike the validators' log lines,
                // which pass Locale.US.
                Logger3.warn((String) CallTable.invoke(null, CallTable.FORMAT, new Object[]{pattern, formatArgs}));

                valid = false;
                statusCode = 4101;
            }

            return matched;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Builds one line of text: a decoded header, the operator, the label with the timestamp,
        // list sizes for the current mode, and a decoded trailer.
        try {
            StringBuilder builder = new StringBuilder();
            String header = StringDecoder.decode(1332425536, 7328693, -844676825, 1764692127, new byte[]{}, false);
            int append = CallTable.APPEND;
            Object[] headerArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                    -881066365, -1346871882, false)) > 0 ? 1 : 0];
            headerArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = header;
            CallTable.invoke(builder, append, headerArgs);

            Object[] operatorArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893,
                    -881066365, -1346871882, false)) > 0 ? 1 : 0];
            operatorArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = operator;
            String operatorPattern = StringDecoder.decode(456818558, -2031887267, new byte[]{}, 379520136, 798949104, false);
            int format = CallTable.FORMAT;
            Object[] operatorFormatArgs = new Object[Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{},
                    -1629818838, -471028686, false)) > 3 ? 3 : 2];
            operatorFormatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = operatorPattern;
            operatorFormatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065, 919957893, -881066365,
                    -1346871882, false)) > 0 ? 1 : 0] = operatorArgs;
            String operatorText = (String) CallTable.invoke(null, format, operatorFormatArgs);
            Object[] operatorTextArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-90}, 655682065,
                    919957893, -881066365, -1346871882, false)) > 0 ? 1 : 0];
            operatorTextArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-120}, 1136965620, 866757604, 862057996,
                    -515050900, false)) > 1 ? 1 : 0] = operatorText;
            CallTable.invoke(builder, append, operatorTextArgs);

            Locale locale = Locale.US;
            Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decode(-41931170, new byte[]{}, -1629818838,
                    -471028686, false)) > 3 ? 3 : 2];
            labelArgs[0] = label;
            // The timestamp is boxed through NumberCallTable, a different dispatcher from the
            // CallTable used for everything else here.
            labelArgs[1] = (Long) NumberCallTable.invoke(null, NumberCallTable.LONG_VALUE_OF, new Object[]{timestamp});
            String labelPattern = StringDecoder.decode(199212063, new byte[]{}, 1146855371, 1357544698, -1594625703, false);
            int formatWithLocale = CallTable.FORMAT_WITH_LOCALE;
            CallTable.invoke(builder, append,
                    new Object[]{(String) CallTable.invoke(null, formatWithLocale, new Object[]{locale, labelPattern, labelArgs})});

            int valueOf = CallTable.INTEGER_VALUE_OF;
            Integer boxedVersion = (Integer) CallTable.invoke(null, valueOf, new Object[]{version});
            int booleanValueOf = CallTable.BOOLEAN_VALUE_OF;
            Object[] versionArgs = {boxedVersion, (Boolean) CallTable.invoke(null, booleanValueOf, new Object[]{lteMode}),
                    (Integer) CallTable.invoke(null, valueOf, new Object[]{cellCode}),
                    (Integer) CallTable.invoke(null, valueOf, new Object[]{maxIndex})};
            CallTable.invoke(builder, append, new Object[]{});
            Object[] stateArgs = {(Integer) CallTable.invoke(null, valueOf, new Object[]{networkType}),
                    (Boolean) CallTable.invoke(null, booleanValueOf, new Object[]{valid}),
                    (Integer) CallTable.invoke(null, valueOf, new Object[]{statusCode})};
            CallTable.invoke(builder, append, new Object[]{});

            // LTE mode reports the sizes of lteCells and secondaryCells; otherwise it reports
            // gsmCells and cdmaCells. A null list is printed as size 0.
            if (lteMode) {
                String ltePattern = StringDecoder.decode(868868849, new byte[]{}, 374254733, 1115819251, false);
                List<ResourceSpec> lteList = lteCells;
                CallTable.invoke(builder, append,
                        new Object[]{(String) CallTable.invoke(null, formatWithLocale,
                        new Object[]{locale, ltePattern,
                        new Object[]{(Integer) CallTable.invoke(null, valueOf,
                        new Object[]{lteList != null
                        ? ((Integer) CallTable.invoke(lteList, CallTable.SIZE, new Object[0])).intValue() : 0})}})});
                String secondaryPattern = StringDecoder.decode(new byte[]{}, 1997086996, 880214627, false);
                List<ResourceSpec> secondaryList = secondaryCells;
                CallTable.invoke(builder, append,
                        new Object[]{(String) CallTable.invoke(null, formatWithLocale,
                        new Object[]{locale, secondaryPattern,
                        new Object[]{(Integer) CallTable.invoke(null, valueOf,
                        new Object[]{secondaryList != null
                        ? ((Integer) CallTable.invoke(secondaryList, CallTable.SIZE, new Object[0])).intValue() : 0})}})});
            } else {
                String gsmPattern = StringDecoder.decode(new byte[]{}, -469752444, 446059631, 1741830805, false);
                List<PagedChunkStream> gsmList = gsmCells;
                CallTable.invoke(builder, append,
                        new Object[]{(String) CallTable.invoke(null, formatWithLocale,
                        new Object[]{locale, gsmPattern,
                        new Object[]{(Integer) CallTable.invoke(null, valueOf,
                        new Object[]{gsmList != null
                        ? ((Integer) CallTable.invoke(gsmList, CallTable.SIZE, new Object[0])).intValue() : 0})}})});
                String cdmaPattern = StringDecoder.decode(2113050197, 171167140, -1179131469, new byte[]{}, 693133350, false);
                List<PagedChunkStream> cdmaList = cdmaCells;
                CallTable.invoke(builder, append,
                        new Object[]{(String) CallTable.invoke(null, formatWithLocale,
                        new Object[]{locale, cdmaPattern,
                        new Object[]{(Integer) CallTable.invoke(null, valueOf,
                        new Object[]{cdmaList != null
                        ? ((Integer) CallTable.invoke(cdmaList, CallTable.SIZE, new Object[0])).intValue() : 0})}})});
                Object[] signalArgs = {(Integer) CallTable.invoke(null, valueOf, new Object[]{signalLevel})};
                CallTable.invoke(builder, append,
                        new Object[]{(String) CallTable.invoke(null, formatWithLocale,
                        new Object[]{})});
            }

            // The trailer is appended in both modes, just before the builder is turned into a
            // String.
            CallTable.invoke(builder, append,
                    new Object[]{StringDecoder.decode(-456013974, new byte[]{}, -1429582121, false)});
            return (String) CallTable.invoke(builder, CallTable.TO_STRING, new Object[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type and the cast is erased, so the
        // original throwable leaves as is, whether checked or not. The method never returns
        // normally; the throw written in front of each call only satisfies the compiler's flow
        // checks.
        throw (T) thrown;
    }
}
