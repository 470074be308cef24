/*
 * Holds one code record that can travel through an Android Parcel. It derives a classification
 * code, a four-part split of its packed value and a formatted result string. Records come either
 * from the Builder, whose build calls the private constructor and then resolveRecord, or from a
 * Parcel, which restores the already derived fields without recomputing them. resolveRecord picks
 * code2 from computeCode, computeLegacyCode or an Indicator lookup, and formatRecord then
 * dispatches on type to one of two formatters that fill index, second, third, fourth and result.
 * Inherited RecordBase fields carry the shared state, and writeToParcel must write in exactly the
 * order the Parcel constructor reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Instances are mutable through public fields. resolveRecord and the format methods overwrite
 * code2, index, second, third, fourth, primaryLabel and result in place, so calling them again
 * recomputes from the current type, subType, code, packed, category, level and precision.
 */
public final class ParcelableCodeRecord extends RecordBase implements Parcelable {
    /**
     * Static, so one switch covers every instance. When true, resolveRecord logs type, subType and
     * code before deriving anything.
     */
    public static boolean debugLogging;
    /**
     * Android looks up this public static field by name to rebuild records. createFromParcel
     * delegates to the Parcel constructor, so that constructor's read order is the whole decoding
     * rule.
     */
    public static final Parcelable.Creator<ParcelableCodeRecord> CREATOR = new Parcelable.Creator<ParcelableCodeRecord>() {
        /**
         * Creates a {@link  ParcelableCodeRecord} instance from the given {@link  Parcel}.
         * @param parcel The source parcel.
         * @return The created model.
         */
        @Override
        public ParcelableCodeRecord createFromParcel(final Parcel parcel) {
            // There is no resolveRecord call here: code2, the four parts and result arrive already
            // computed from the side that wrote the parcel.
            return new ParcelableCodeRecord(parcel);
        }
        /**
         * Creates an array of {@link  ParcelableCodeRecord} instances.
         * @param size The size of the array.
         * @return The created array.
         */
        @Override
        public ParcelableCodeRecord[] newArray(final int size) {
            // Every slot starts out null.
            return new ParcelableCodeRecord[size];
        }
    };

    /**
     * Selects the derivation path. Types 20 and 21 go to formatExtendedRecord, and resolveRecord
     * has special cases for 16, 17, 18 (with code 16) and 20.
     */
    public int type;
    /**
     * Compared with thresholds (3 for type 16, 6 for type 17) to choose computeCode over
     * computeLegacyCode. When it is 0 or less, formatStandardRecord keeps packed whole for most
     * codes.
     */
    public int subType;
    /**
     * Input to computeLegacyCode and to the fromKindAndIndex and fromKindShort lookups. The codes
     * 14 and 15 path ignores it.
     */
    public int category;
    /**
     * Matched against fixed numbers in computeCode and passed to every Indicator lookup. The
     * Builder fills it from its own flags field.
     */
    public int level;
    /**
     * Only compared with 15 while resolving. 15 is the Builder default, and resolveRecord sets
     * this field to 0 when packed is -1.
     */
    public int precision;
    /**
     * Carried through the parcel; the Builder fills it from its extra field.
     */
    public int offset;
    /**
     * Filled from the Builder's offset field. In this class it is read only by getFlags and
     * writeToParcel.
     */
    public int flags;
    /**
     * Set only by the Parcel constructor and written back by writeToParcel; the private
     * constructor leaves it 0.
     */
    public int spare;
    /**
     * Derived code that picks how packed is split and formatted. resolveRecord sets it from
     * computeCode, computeLegacyCode or an Indicator's width. On the Indicator-only paths a null
     * lookup leaves it unchanged.
     */
    public int code2;

    public int getCode2() {
        return code2;
    }

    /**
     * Restores every field, derived ones included, straight from the parcel. The result must
     * therefore match what writeToParcel produced on the sending side.
     */
    public ParcelableCodeRecord(final Parcel parcel) {
        precision = 0xf;
        // Parcel values carry no names, so this sequence has to mirror writeToParcel exactly.
        // Swapping two reads would silently load values into the wrong fields.
        type = parcel.readInt();
        subType = parcel.readInt();
        code = parcel.readInt();
        packed = parcel.readInt();
        category = parcel.readInt();
        level = parcel.readInt();
        precision = parcel.readInt();
        offset = parcel.readInt();
        flags = parcel.readInt();
        spare = parcel.readInt();
        code2 = parcel.readInt();
        index = parcel.readInt();
        second = parcel.readInt();
        third = parcel.readInt();
        fourth = parcel.readInt();
        // The three strings come after the fifteen ints, again in write order.
        result = parcel.readString();
        primaryLabel = parcel.readString();
        secondaryLabel = parcel.readString();
    }

    /**
     * Reached in this class only from Builder.build, which passes its own fields by position.
     * Builder group becomes type, value becomes subType, index becomes code, subType becomes
     * packed, flags becomes level, extra becomes offset and offset becomes flags.
     */
    private ParcelableCodeRecord(final int type, final int subType, final int code, final int packed, final int category, final int level, final int precision, final int offset, final int flags, final String label) {
        this.type = type;
        this.subType = subType;
        this.code = code;
        this.packed = packed;
        this.category = category;
        this.level = level;
        this.precision = precision;
        this.offset = offset;
        this.flags = flags;
        // The label becomes secondaryLabel; primaryLabel is filled later by resolveRecord from an
        // Indicator title.
        secondaryLabel = label;
        // Runs last because it reads type, subType, code, packed, category, level and precision.
        // Called any earlier, it would resolve from default zeros.
        resolveRecord();
    }

    /**
     * Maps code and category to a code2 value without looking at type or level. Codes 3 and below
     * give 7. Codes 5, 9 and 12 give 2 for category 2 and 3 otherwise. Every other code is decided
     * by category alone. Example: code 6 with category 8 passes both early checks and reaches case
     * 8, returning 514.
     */
    public static int computeLegacyCode(final int code, final int category) {
        // The ternary folds to 3, so this tests code <= 3; negative codes land here as well.
        if (code <= ((3 > 4) ? 4 : 3)) {
            return 7;
        }
        // The ternary folds to 5, so the codes singled out are 5, 9 and 12.
        if (code == ((5 > 4) ? 5 : 4) || code == 9 || code == 12) {
            if (category == 2) {
                // A constant true condition, so category 2 yields 2 and every other category in
                // this branch yields 3.
                if (2 <= 3) {
                    return 2;
                }
                return 3;
            } else {
                if (3 <= 4) {
                    return 3;
                }
                return 4;
            }
        } else {
            // Categories 3 and 4 give 3, 5 gives 5, 6 and 7 give 515 and 8 gives 514. In the
            // default arm, 0, 1, 2 and 9 give 2, and any other value, negatives included, gives 1.
            // Example: code 6 with category 5 returns 5.
            switch (category) {
                case 3:
                case 4:
                    if (3 <= 4) {
                        return 3;
                    }
                    return 4;
                case 5:
                    // 5 <= 4 is false, so case 5 returns 5.
                    if (5 <= 4) {
                        return 4;
                    }
                    return 5;
                case 6:
                case 7:
                    return 515;
                case 8:
                    return 514;
                default:
                    // Reached for categories outside 3 to 8. Example: category 9 takes the else
                    // arm and returns 2, while category 10 returns 1.
                    if (category != 0 && category != 1 && category != 2 && category != 9) {
                        if (1 > 0) {
                            return 1;
                        }
                        return 0;
                    } else {
                        if (2 <= 3) {
                            return 2;
                        }
                        return 3;
                    }
            }
        }
    }

    /**
     * Maps code and level to a code2 value. At level 10128 it also looks at type, subType and the
     * boolean flag. The same two early checks as computeLegacyCode come first, but codes 5, 9 and
     * 12 give 2 whatever the category. After that, level decides, and the code matters again only
     * at level 10135. Example: code 8 at level 10135 gives 514, while code 11 at that level gives
     * 516.
     */
    public static int computeCode(final int code, final int type, final int subType, final int level, final boolean precision) {
        if (code <= ((3 > 4) ? 4 : 3)) {
            return 7;
        }
        // The ternary folds to 5. Codes 5, 9 and 12 skip to the final else and return 2.
        if (code != ((5 > 4) ? 5 : 4) && code != 9 && code != 12) {
            // These four levels give 3 and level 10148 gives 2, ahead of the switch.
            if (level != 10140 && level != 10141 && level != 10145 && level != 10147) {
                if (level != 10148) {
                    switch (level) {
                        // Returns 1 only when the flag is set and the type allows it: types 20 and
                        // 21 always, type 16 from subType 3 and type 17 from subType 6. Every
                        // other combination gives 2. Example: type 16, subType 2, flag true gives
                        // 2.
                        case 10128: {
                            final boolean matches;
                            if (type != 20 && type != 21) {
                                if (type == 16) {
                                    // The ternary folds to 3, matching the subType threshold
                                    // resolveRecord uses for type 16.
                                    matches = subType >= ((3 > 2) ? 3 : 2) && precision;
                                } else {
                                    matches = type == 17 && subType >= 6 && precision;
                                }
                            } else {
                                matches = precision;
                            }
                            if (matches) {
                                if (1 > 0) {
                                    return 1;
                                }
                                return 0;
                            }
                            if (2 <= 3) {
                                return 2;
                            }
                            return 3;
                        }
                        case 10129:
                        case 10130: {
                            if (3 <= 4) {
                                return 3;
                            }
                            return 4;
                        }
                        // 5 > 6 is false, so level 10131 gives 5.
                        case 10131: {
                            if (5 > 6) {
                                return 6;
                            }
                            return 5;
                        }
                        case 10132:
                        case 10133: {
                            return 515;
                        }
                        case 10134: {
                            if (2 <= 3) {
                                return 2;
                            }
                            return 3;
                        }
                        case 10135: {
                            // Codes 10, 11, 13, 14, 15 and 17 give 516; any other code reaching
                            // this level gives 514.
                            if (code != 11 && code != 17 && code != 13 && code != 10 && code != 14 && code != 15) {
                                return 514;
                            }
                            return 516;
                        }
                        // Any level not listed above gives 1.
                        default: {
                            if (1 > 0) {
                                return 1;
                            }
                            return 0;
                        }
                    }
                } else {
                    if (2 <= 3) {
                        return 2;
                    }
                    return 3;
                }
            }
            // Reached only for levels 10140, 10141, 10145 and 10147.
            if (3 <= 4) {
                return 3;
            }
            return 4;
        } else {
            if (2 <= 3) {
                return 2;
            }
            return 3;
        }
    }

    public int getType() {
        return type;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Used for types 20 and 21. It splits packed into index, second, third and fourth according to
     * code2 and stores a formatted string in result, ignoring subType throughout. Some selectors,
     * array sizes and slots come from decoded numeric strings, so the literal each comparison uses
     * is fixed by StringCodec. Any failure, including a parse error or a throwing MethodInvoker
     * call, is rethrown unchanged.
     */
    public final void formatExtendedRecord() {
        try {
            // Read once into a local, so every comparison below tests the same value.
            final int code = code2;
            boolean b = true;
            // Compares code2 with 1 or 0, whichever the decoded number selects. A match hands off
            // to computePhaseFlag and skips all splitting below.
            if (code == (Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) > 0 ? 1 : 0)) {
                computePhaseFlag(Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) <= 0 ? false : b);
            } else {
                Object formatted;
                // This selector is 3 or 2, depending on the decoded number.
                if (code == (Integer.parseInt(StringCodec.decodeAfterPair(2118431467, -1303744024, new byte[]{-91}, false)) > 3 ? 3 : 2)) {
                    // Split the packed value into four bytes, high byte first.
                    final int packed = this.packed;
                    // The arithmetic shift sign-extends, but the 0xFF mask keeps each part in 0 to
                    // 255. For packed 0x0A0B0C0D the parts are 10, 11, 12 and 13.
                    final int index = this.index = packed >> 24 & 0xFF;
                    second = (packed >> 16 & 0xFF);
                    third = (packed >> 8 & 0xFF);
                    fourth = (packed & 0xFF);
                    // The length is 4 or 3 by the decoded number; the fixed write to args[3]
                    // further down needs the 4-element outcome.
                    final Object[] args = new Object[Integer.parseInt(StringCodec.decodeAfterSingle(2084739470, new byte[]{-11}, 1717526059,
                            -1599087190, 190325373, false)) > 3 ? 4 : 3];
                    // boxIntMethod is an int selector handed to MethodInvoker.invoke. Each part is
                    // boxed through that call rather than by autoboxing.
                    final int boxInt = MethodInvoker.boxIntMethod;
                    // A one-slot or empty argument array, its size and its write slot both chosen
                    // by decoded numbers, as in the next boxing call.
                    final Object[] indexArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669,
                            153798272, false)) > 0 ? 1 : 0];
                    indexArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = index;
                    final Integer boxedIndex = (Integer) MethodInvoker.invoke(null, boxInt, indexArgs);
                    args[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = boxedIndex;
                    final int secondValue = second;
                    final Object[] secondArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669,
                            153798272, false)) > 0 ? 1 : 0];
                    secondArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = secondValue;
                    final Integer boxedSecond = (Integer) MethodInvoker.invoke(null, boxInt, secondArgs);
                    args[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) > 0
                            ? 1 : 0] = boxedSecond;
                    args[2] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third});
                    args[3] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth});
                    final String pattern = StringCodec.decodeBeforeTriple(new byte[]{}, 519019411,
                            -168504867, -154041212, false);
                    // Uses Locale.US, so the digits do not vary with the device locale. The
                    // pattern and the format call itself both go through decoded or invoked
                    // indirection.
                    formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    result = (String) formatted;
                } else if (code == 3) {
                    // The inherited unpackFields receives true. No assignment to result follows in
                    // this branch, so result is whatever that call leaves.
                    this.unpackFields(true);
                } else {
                    if (code == 5) {
                        final int packed = this.packed;
                        // The widths are unequal: index takes bits 0 to 3, second bits 4 to 11,
                        // third bits 12 to 20 and fourth bits 21 to 31. Example: 6332498, which is
                        // 3<<21 | 10<<12 | 5<<4 | 2, gives index 2, second 5, third 10 and fourth
                        // 3.
                        final int index = this.index = packed & 0xF;
                        second = (packed >> 4 & 0xFF);
                        third = (packed >> 12 & 0x1FF);
                        fourth = (packed >> 21 & 0x7FF);
                        final int boxInt = MethodInvoker.boxIntMethod;
                        final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                        final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                519019411, -168504867, -154041212, false);
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    } else if (code == 515) {
                        final int packed = this.packed;
                        // Same high-byte-first split as the 2-or-3 branch, so 0x0A0B0C0D again
                        // gives 10, 11, 12 and 13.
                        final int index = this.index = packed >> 24 & 0xFF;
                        second = (packed >> 16 & 0xFF);
                        third = (packed >> 8 & 0xFF);
                        fourth = (packed & 0xFF);
                        final int boxInt = MethodInvoker.boxIntMethod;
                        final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                        final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                519019411, -168504867, -154041212, false);
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    } else if (code == 4) {
                        // The whole value becomes index and the other parts are cleared, so
                        // compareRecords orders such records by packed alone.
                        final int index = this.index = this.packed;
                        second = 0;
                        third = 0;
                        fourth = 0;
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{index});
                    } else if (code == 7) {
                        // Code 7, which both compute methods return for codes 3 and below, formats
                        // exactly like code 4.
                        final int index = this.index = this.packed;
                        second = 0;
                        third = 0;
                        fourth = 0;
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{index});
                    } else if (code == 514) {
                        final int packed = this.packed;
                        // The bytes are taken out of order: index from bits 8 to 15, second from 0
                        // to 7, third from 24 to 31 and fourth from 16 to 23. Packed 0x0A0B0C0D
                        // gives index 12, second 13, third 10 and fourth 11.
                        final int index = this.index = packed >> 8 & 0xFF;
                        second = (packed & 0xFF);
                        third = (packed >> 24 & 0xFF);
                        fourth = (packed >> 16 & 0xFF);
                        final int boxInt = MethodInvoker.boxIntMethod;
                        final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                        final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                519019411, -168504867, -154041212, false);
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    } else if (code == 516) {
                        final int packed = this.packed;
                        // Code 516 uses the plain high-byte-first split, the same as 515.
                        final int index = this.index = packed >> 24 & 0xFF;
                        second = (packed >> 16 & 0xFF);
                        third = (packed >> 8 & 0xFF);
                        fourth = (packed & 0xFF);
                        final int boxInt = MethodInvoker.boxIntMethod;
                        final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                        final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                519019411, -168504867, -154041212, false);
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    } else {
                        // Any other code2, for example 1, keeps packed whole in index and zeroes
                        // the rest.
                        final int index = this.index = this.packed;
                        second = 0;
                        third = 0;
                        fourth = 0;
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{index});
                    }
                    // Every arm of this chain assigns formatted, so result is always replaced
                    // here.
                    result = (String) formatted;
                }
            }
            // Checked after all branches, so a packed of -1 overrides whatever they produced with
            // one fixed decoded string, even after the computePhaseFlag path.
            if (this.packed == -1) {
                result = StringCodec.decodeSplit(-1573695711, 1642004178, new byte[0], -1887656095, false);
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Used for every type except 20 and 21, with the same code2 dispatch as formatExtendedRecord.
     * For the 1-or-2 selector and for codes 5, 515 and 514, a subType of 0 or less keeps packed
     * whole as index and does no bit split; code 516 always splits into bytes. The flag later
     * handed to computePhaseFlag and unpackFields is computed up front from a decoded number,
     * using a different decoder for each sign of subType.
     */
    public final void formatStandardRecord() {
        try {
            final int subType = this.subType;
            // A one-byte key shared by the two decoder calls; its content depends on the branch
            // taken.
            final byte[] key = new byte[1];
            final boolean b;
            if (subType <= 0) {
                key[0] = 101;
                b = Integer.parseInt(StringCodec.decodeWrapped(1269171402, key, -539152450, false)) > 1;
            } else {
                key[0] = -10;
                b = Integer.parseInt(StringCodec.decodeBeforeTriple(key, -906055103, 1649885669, 153798272, false)) > 0;
            }
            // Read once into a local, so the whole dispatch chain sees one value.
            final int code2 = this.code2;
            // The selector is 1 or 0 by the decoded number. A match passes the subType-dependent
            // flag to computePhaseFlag.
            if (code2 == (Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) > 0
                    ? 1 : 0)) {
                computePhaseFlag(b);
            } else {
                Object formatted;
                // The selector is 2 or 1 by the decoded number.
                if (code2 == (Integer.parseInt(StringCodec.decodeAfterPair(2118431467, -1303744024, new byte[]{-91}, false)) > 1 ? 2 : 1)) {
                    final int packed = this.packed;
                    // With subType 0 or less, index takes the whole packed value and the other
                    // three parts become 1 or 0 from the decoded number. packed itself then goes
                    // to the padded formatter.
                    if (subType <= 0) {
                        this.index = packed;
                        second = Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1
                                : 0;
                        third = Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1
                                : 0;
                        fourth = Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1
                                : 0;
                        final int formatPadded = MethodInvoker.formatPaddedMethod;
                        final Object[] args = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669,
                                153798272, false)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) <= 1 ? 0 : 1] = packed;
                        formatted = MethodInvoker.invoke(null, formatPadded, args);
                    }
                    else {
                        // Same high-byte-first split as in formatExtendedRecord: 0x0A0B0C0D gives
                        // 10, 11, 12 and 13.
                        final int index = this.index = packed >> 24 & 0xFF;
                        second = (packed >> 16 & 0xFF);
                        third = (packed >> 8 & 0xFF);
                        fourth = (packed & 0xFF);
                        final Object[] args = new Object[Integer.parseInt(StringCodec.decodeAfterSingle(2084739470, new byte[]{-11}, 1717526059,
                                -1599087190, 190325373, false)) > 3 ? 4 : 3];
                        final int boxInt = MethodInvoker.boxIntMethod;
                        args[0] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index});
                        args[1] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second});
                        args[2] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third});
                        args[3] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth});
                        final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                519019411, -168504867, -154041212, false);
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    }
                    result = (String) formatted;
                }
                else if (code2 == 3) {
                    // Unlike formatExtendedRecord, which always passes true, this passes the flag
                    // worked out from subType.
                    this.unpackFields(b);
                }
                else {
                    if (code2 == 5) {
                        final int packed2 = this.packed;
                        // With subType 0 or less the bit layout is bypassed. The other parts are
                        // zeroed, so values from an earlier format do not carry over.
                        if (subType <= 0) {
                            this.index = packed2;
                            second = 0;
                            third = 0;
                            fourth = 0;
                            formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{packed2});
                        }
                        else {
                            // Same 4, 8, 9 and 11 bit layout as the code 5 split in
                            // formatExtendedRecord.
                            final int index2 = this.index = packed2 & 0xF;
                            second = (packed2 >> 4 & 0xFF);
                            third = (packed2 >> 12 & 0x1FF);
                            fourth = (packed2 >> 21 & 0x7FF);
                            final int boxInt = MethodInvoker.boxIntMethod;
                            final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index2}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                            final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                    519019411, -168504867, -154041212, false);
                            formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                        }
                    }
                    else if (code2 == 515) {
                        final int packed3 = this.packed;
                        // With subType 0 or less the byte split is skipped and the whole value is
                        // padded-formatted.
                        if (subType <= 0) {
                            this.index = packed3;
                            second = 0;
                            third = 0;
                            fourth = 0;
                            formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{packed3});
                        }
                        else {
                            final int index3 = this.index = packed3 >> 24 & 0xFF;
                            second = (packed3 >> 16 & 0xFF);
                            third = (packed3 >> 8 & 0xFF);
                            fourth = (packed3 & 0xFF);
                            final int boxInt = MethodInvoker.boxIntMethod;
                            final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index3}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                            final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                    519019411, -168504867, -154041212, false);
                            formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                        }
                    }
                    else if (code2 == 4) {
                        // Codes 4 and 7 ignore subType and never split packed.
                        final int index = this.index = this.packed;
                        second = 0;
                        third = 0;
                        fourth = 0;
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{index});
                    }
                    else if (code2 == 7) {
                        final int index = this.index = this.packed;
                        second = 0;
                        third = 0;
                        fourth = 0;
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{index});
                    }
                    else if (code2 == 514) {
                        final int packed4 = this.packed;
                        // With subType 0 or less the swapped byte order below is skipped entirely.
                        if (subType <= 0) {
                            this.index = packed4;
                            second = 0;
                            third = 0;
                            fourth = 0;
                            formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{packed4});
                        }
                        else {
                            // Same out-of-order byte mapping as code 514 in formatExtendedRecord:
                            // 0x0A0B0C0D gives index 12, second 13, third 10 and fourth 11.
                            final int index4 = this.index = packed4 >> 8 & 0xFF;
                            second = (packed4 & 0xFF);
                            third = (packed4 >> 24 & 0xFF);
                            fourth = (packed4 >> 16 & 0xFF);
                            final int boxInt = MethodInvoker.boxIntMethod;
                            final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index4}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                            final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                    519019411, -168504867, -154041212, false);
                            formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                        }
                    }
                    else if (code2 == 516) {
                        // There is no subType check: code 516 is split into bytes even when
                        // subType is 0 or less.
                        final int packed5 = this.packed;
                        final int index5 = this.index = packed5 >> 24 & 0xFF;
                        second = (packed5 >> 16 & 0xFF);
                        third = (packed5 >> 8 & 0xFF);
                        fourth = (packed5 & 0xFF);
                        final int boxInt = MethodInvoker.boxIntMethod;
                        final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index5}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third}),
                                (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth})};
                        final String pattern = StringCodec.decodeBeforeTriple(new byte[]{},
                                519019411, -168504867, -154041212, false);
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
                    }
                    else {
                        // Any code2 not matched above keeps packed whole in index.
                        final int index = this.index = this.packed;
                        second = 0;
                        third = 0;
                        fourth = 0;
                        formatted = MethodInvoker.invoke(null, MethodInvoker.formatPaddedMethod, new Object[]{index});
                    }
                    // Every arm of this chain assigns formatted, so result is always replaced
                    // here.
                    result = (String) formatted;
                }
            }
            // Same final override as formatExtendedRecord: a packed of -1 replaces result with the
            // fixed decoded string.
            if (-1 == this.packed) {
                result = StringCodec.decodeSplit(-1573695711, 1642004178, new byte[0], -1887656095, false);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Derives code2 and primaryLabel from the input fields, then fills the four parts and result.
     * Codes 14 and 15 always go to Indicator.fromKindChecked. Otherwise type chooses between
     * computeCode with fromKindAndIndex and computeLegacyCode with fromKindShort, and type 18 with
     * code 16 takes code2 from the indicator instead. A packed of -1 skips formatting and resets
     * precision and the parts to 0.
     */
    public final void resolveRecord() {
        try {
            // Logged before any field is derived, so the values shown are the raw inputs.
            if (ParcelableCodeRecord.debugLogging) {
                // Logs type, sub-type and code.
                final Object[] args = new Object[Integer.parseInt(StringCodec.decodeWrapped(-1750222893, new byte[]{83}, -324715321, false))
                        <= 4 ? 3 : 4];
                final int boxInt = MethodInvoker.boxIntMethod;
                final Object[] typeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669,
                        153798272, false)) > 0 ? 1 : 0];
                typeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = type;
                final Integer boxedType = (Integer) MethodInvoker.invoke(null, boxInt, typeArgs);
                args[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = boxedType;
                final Object[] subTypeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669,
                        153798272, false)) > 0 ? 1 : 0];
                subTypeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = subType;
                final Integer boxedSubType = (Integer) MethodInvoker.invoke(null, boxInt, subTypeArgs);
                args[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) > 0 ? 1
                        : 0] = boxedSubType;
                final Object[] codeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669,
                        153798272, false)) > 0 ? 1 : 0];
                codeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = code;
                final Integer boxedCode = (Integer) MethodInvoker.invoke(null, boxInt, codeArgs);
                args[Integer.parseInt(StringCodec.decodeAfterPair(2118431467, -1303744024, new byte[]{-91}, false)) > 3 ? 3 : 2] = boxedCode;
                final String pattern = StringCodec.decodeBeforeQuad(new byte[]{}, -1731234352, 434616571, -2044429603,
                        -1935865388, false);
                // The message is built from a decoded pattern and goes out at the error level of
                // DebugLog.
                DebugLog.error((String) MethodInvoker.invoke(null, MethodInvoker.formatMessageMethod, new Object[]{pattern, args}));
            }
            final Indicator indicator;
            // Codes 14 and 15 bypass type entirely and use the else branch at the bottom.
            if (code != 14 && code != 15) {
                final int type = this.type;
                // Type 20 always uses computeCode, whatever its subType.
                if (type != 20) {
                    if (type == 16) {
                        // Type 16 from subType 3 up uses computeCode with fromKindAndIndex; lower
                        // subTypes use the legacy pair. Example: type 16, subType 2, code 6 and
                        // category 5 give code2 5.
                        if (subType >= 3) {
                            // precision != 15 turns the stored value into the flag computeCode
                            // checks at level 10128. The Builder default of 15 gives false.
                            code2 = computeCode(code, type, subType, level, precision != 15);
                            indicator = Indicator.fromKindAndIndex(code, level, category);
                        }
                        else {
                            code2 = computeLegacyCode(code, category);
                            indicator = Indicator.fromKindShort(code, category);
                        }
                    }
                    else if (type == 17) {
                        // Type 17 needs subType 6 or more for the computeCode path.
                        if (subType >= 6) {
                            code2 = computeCode(code, type, subType, level, precision != 15);
                            indicator = Indicator.fromKindAndIndex(code, level, category);
                        }
                        else {
                            code2 = computeLegacyCode(code, category);
                            indicator = Indicator.fromKindShort(code, category);
                        }
                    }
                    else if (type == 18 && code == 16) {
                        // Type 18 with code 16 takes code2 straight from the indicator's width
                        // rather than from either compute method. On a null lookup code2 keeps its
                        // earlier value and only a warning with code and level is logged.
                        indicator = Indicator.fromKindShort(code, category);
                        if (indicator != null) {
                            code2 = indicator.width;
                            primaryLabel = indicator.title;
                        }
                        else {
                            final int boxInt = MethodInvoker.boxIntMethod;
                            final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{code}),
                                    (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{level})};
                            final String pattern = StringCodec.decodeAfterTriple(-95195181, -1052113990, -548980463,
                                    new byte[]{}, false);
                            DebugLog.warn((String) MethodInvoker.invoke(null, MethodInvoker.formatMessageMethod, new Object[]{pattern, args}));
                        }
                    }
                    else {
                        // All remaining types use the legacy pair here, including 21, even though
                        // formatRecord sends 21 to formatExtendedRecord.
                        code2 = computeLegacyCode(code, category);
                        indicator = Indicator.fromKindShort(code, category);
                    }
                }
                else {
                    // precision != 15 supplies the level-10128 flag here as well.
                    code2 = computeCode(code, type, subType, level, precision != 15);
                    indicator = Indicator.fromKindAndIndex(code, level, category);
                }
                // Any non-null indicator from the paths above sets the label; a null leaves
                // primaryLabel as it was.
                if (indicator != null) {
                    primaryLabel = indicator.title;
                }
            }
            else {
                // Codes 14 and 15 look up by code and level only, ignoring type and category.
                indicator = Indicator.fromKindChecked(code, level);
                if (indicator == null) {
                    final int boxInt = MethodInvoker.boxIntMethod;
                    final Object[] args = {(Integer) MethodInvoker.invoke(null, boxInt, new Object[]{code}),
                            (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{level})};
                    final String pattern = StringCodec.decodeAfterTriple(-95195181, -1052113990, -548980463,
                            new byte[]{}, false);
                    // On a null lookup, code2 and primaryLabel both stay unchanged.
                    DebugLog.warn((String) MethodInvoker.invoke(null, MethodInvoker.formatMessageMethod, new Object[]{pattern, args}));
                }
                else {
                    // The indicator's width serves directly as code2 and selects the format branch
                    // later.
                    code2 = indicator.width;
                    primaryLabel = indicator.title;
                }
            }
            // A packed of -1 is handled apart from all splits: precision and all four parts become
            // 0 and result gets the fixed decoded string. A Builder never given setSubType or
            // copyInfo passes -1 as packed, so its record lands here.
            if (-1 == packed) {
                precision = 0;
                index = 0;
                second = 0;
                third = 0;
                fourth = 0;
                result = StringCodec.decodeSplit(-1573695711, 1642004178, new byte[0], -1887656095, false);
            }
            else {
                // The formatter reads the code2 just set, so this call has to follow the
                // derivation above.
                formatRecord();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Types 20 and 21 use the formatter that ignores subType; every other type uses
     * formatStandardRecord. Both formatters apply the packed -1 override at their end.
     */
    public final void formatRecord() {
        if (type != 20 && type != 21) {
            formatStandardRecord();
        }
        else {
            formatExtendedRecord();
        }
    }

    public int getPrecision() {
        return precision;
    }

    public int getOffset() {
        return offset;
    }

    public int getFlags() {
        return flags;
    }

    public int getLevel() {
        return level;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Orders records by index, then second, third and fourth, moving to the next part only while
     * the earlier parts are equal. Being greater at the first differing part returns one
     * decoded-derived value (1 or 0). Full equality returns another (0 or 1). Example: parts
     * 3,1,0,0 against 3,0,9,9 return from the second-part check, because 1 > 0.
     */
    public int compareRecords(final ParcelableCodeRecord parcelableCodeRecord) {
        if (index > parcelableCodeRecord.getIndex()) {
            return Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) <= 0 ? 0 : 1;
        }
        if (index == parcelableCodeRecord.getIndex()) {
            if (second > parcelableCodeRecord.getSecond()) {
                return Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) <= 0 ? 0 : 1;
            }
            if (second == parcelableCodeRecord.getSecond()) {
                if (third > parcelableCodeRecord.getThird()) {
                    return Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) <= 0 ? 0 : 1;
                }
                if (third == parcelableCodeRecord.getThird()) {
                    if (fourth > parcelableCodeRecord.getFourth()) {
                        return Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) <= 0 ? 0 : 1;
                    }
                    if (fourth == parcelableCodeRecord.getFourth()) {
                        return Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) <= 1 ? 0 : 1;
                    }
                }
            }
        }
        // Reached whenever the first differing part is smaller; the value is -1 or -2 by the
        // decoded number.
        return Integer.parseInt(StringCodec.decodeWrapped(-665947890, new byte[]{-4, 44}, -1606795321, false)) <= -2 ? -2 : -1;
    }

    /**
     * Returns 0 or 1 by a decoded number. Android reads this as a bitmask of special contents such
     * as file descriptors.
     */
    @Override
    public int describeContents() {
        return Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) <= 1 ? 0 : 1;
    }

    /**
     * Collects thirteen values. level, primaryLabel, secondaryLabel and code go into slots picked
     * by decoded numbers. type, subType, packed, code2, the four parts and result fill slots 4 to
     * 12. Everything is formatted with Locale.US and a decoded pattern.
     */
    @Override
    public String toString() {
        try {
            final StringBuilder builder = new StringBuilder();
            final Object[] args = new Object[13];
            final int boxInt = MethodInvoker.boxIntMethod;
            final Object[] levelArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            levelArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = level;
            final Integer boxedLevel = (Integer) MethodInvoker.invoke(null, boxInt, levelArgs);
            args[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = boxedLevel;
            args[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272, false)) > 0 ? 1 : 0] = primaryLabel;
            args[Integer.parseInt(StringCodec.decodeAfterPair(2118431467, -1303744024, new byte[]{-91}, false)) > 3 ? 3 : 2] = secondaryLabel;
            final Object[] codeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = code;
            final Integer boxedCode = (Integer) MethodInvoker.invoke(null, boxInt, codeArgs);
            args[Integer.parseInt(StringCodec.decodeWrapped(-1750222893, new byte[]{83}, -324715321, false)) > 4 ? 4 : 3] = boxedCode;
            final Object[] typeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            typeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = type;
            args[4] = (Integer) MethodInvoker.invoke(null, boxInt, typeArgs);
            args[5] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{subType});
            args[6] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{packed});
            args[7] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{code2});
            args[8] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{index});
            args[9] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{second});
            args[10] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{third});
            args[11] = (Integer) MethodInvoker.invoke(null, boxInt, new Object[]{fourth});
            args[12] = result;
            final String pattern = StringCodec.decodeBeforeTriple(new byte[]{}, -1350427348, 764919384, -1091043377, false);
            final String text = (String) MethodInvoker.invoke(null, MethodInvoker.formatDecimalMethod, new Object[]{Locale.US, pattern, args});
            // The builder receives only this one string, so the returned text equals it.
            MethodInvoker.invoke(builder, MethodInvoker.appendMethod, new Object[]{text});
            return (String) MethodInvoker.invoke(builder, MethodInvoker.toStringMethod, new Object[0]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes fifteen ints and then three strings in exactly the order the Parcel constructor reads
     * them, through ParcelInvoker selectors. A change here needs the same change there, or CREATOR
     * will load values into the wrong fields.
     */
    @Override
    public void writeToParcel(final Parcel destination, final int flags) {
        try {
            final int writeInt = ParcelInvoker.writeIntMethod;
            final Object[] typeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            typeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = type;
            ParcelInvoker.invoke(destination, writeInt, typeArgs);
            final Object[] subTypeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            subTypeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = subType;
            ParcelInvoker.invoke(destination, writeInt, subTypeArgs);
            final Object[] codeArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            codeArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = code;
            ParcelInvoker.invoke(destination, writeInt, codeArgs);
            final Object[] packedArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            packedArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = packed;
            ParcelInvoker.invoke(destination, writeInt, packedArgs);
            final Object[] categoryArgs = new Object[Integer.parseInt(StringCodec.decodeBeforeTriple(new byte[]{}, -906055103, 1649885669, 153798272,
                    false)) > 0 ? 1 : 0];
            categoryArgs[Integer.parseInt(StringCodec.decodeWrapped(1269171402, new byte[]{101}, -539152450, false)) > 1 ? 1 : 0] = category;
            ParcelInvoker.invoke(destination, writeInt, categoryArgs);
            ParcelInvoker.invoke(destination, writeInt, new Object[]{level});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{precision});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{offset});
            // The qualifier selects the record's flags field rather than the Parcelable
            // write-flags parameter of the same name.
            ParcelInvoker.invoke(destination, writeInt, new Object[]{this.flags});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{spare});
            // Derived values follow the inputs, so a receiver gets code2, the parts and result
            // without running resolveRecord.
            ParcelInvoker.invoke(destination, writeInt, new Object[]{code2});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{index});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{second});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{third});
            ParcelInvoker.invoke(destination, writeInt, new Object[]{fourth});
            final int writeString = ParcelInvoker.writeStringMethod;
            // The string order result, primaryLabel, secondaryLabel matches the last three reads
            // in the Parcel constructor.
            ParcelInvoker.invoke(destination, writeString, new Object[]{result});
            ParcelInvoker.invoke(destination, writeString, new Object[]{primaryLabel});
            ParcelInvoker.invoke(destination, writeString, new Object[]{secondaryLabel});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at run time and the throwable propagates as
        // is. The RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }

    /**
     * Collects inputs for the private constructor. Its fields keep their own names, and build maps
     * them by position onto differently named record fields.
     */
    public static final class Builder
    {
        public String label;
        public int group;
        public int value;
        public int index;
        public int subType;
        public int category;
        public int flags;
        public int precision;
        public int extra;
        public int offset;
        public BlockStreamParser source;

        /**
         * subType -1 becomes the record's packed, which resolveRecord treats as the -1 case.
         * precision 15 makes the computeCode flag false, and the label defaults to a decoded
         * string.
         */
        public Builder() {
            subType = -1;
            precision = 15;
            label = StringCodec.decodeSplit(1761080444, 1636036170, new byte[0], 1110181467, false);
        }

        /**
         * When a source is set, build takes type, size, index and computePhase from it. These
         * override any setGroup, setValue, setIndex or setPrecision values.
         */
        public Builder setSource(final BlockStreamParser source) {
            this.source = source;
            return this;
        }

        /**
         * group becomes the record's type.
         */
        public Builder setGroup(final int group) {
            this.group = group;
            return this;
        }

        /**
         * value becomes the record's subType.
         */
        public Builder setValue(final int value) {
            this.value = value;
            return this;
        }

        /**
         * index becomes the record's code.
         */
        public Builder setIndex(final int index) {
            this.index = index;
            return this;
        }

        /**
         * This subType becomes the record's packed value, not its subType.
         */
        public Builder setSubType(final int subType) {
            this.subType = subType;
            return this;
        }

        public Builder setCategory(final int category) {
            this.category = category;
            return this;
        }

        /**
         * flags becomes the record's level.
         */
        public Builder setFlags(final int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setPrecision(final int precision) {
            this.precision = precision;
            return this;
        }

        public Builder setLabel(final String label) {
            this.label = label;
            return this;
        }

        /**
         * Copies five getters across: first to category, second to extra, third to subType, fourth
         * to offset and fifth to flags. Through build these reach the record's category, offset,
         * packed, flags and level respectively.
         */
        public Builder copyInfo(final IntQuad intQuad) {
            this.flags = intQuad.getFifth();
            this.subType = intQuad.getThird();
            this.category = intQuad.getFirst();
            this.extra = intQuad.getSecond();
            this.offset = intQuad.getFourth();
            return this;
        }

        /**
         * Source values are applied at build time, so calling setGroup after setSource still has
         * no effect. They are also written into this Builder's fields and persist if the Builder
         * is reused.
         */
        public ParcelableCodeRecord build() {
            if (source != null) {
                group = source.getType();
                value = source.size;
                index = source.index;
                precision = source.computePhase();
            }
            // The constructor runs resolveRecord before returning, so the new record already has
            // code2, labels, parts and result filled in.
            return new ParcelableCodeRecord(group, value, index, subType, category, flags, precision, extra, offset, label);
        }
    }
}
