/*
 * Holds four integer pagination settings and carries them across Android Parcels. Instances come
 * either from the Builder, whose build() starts from 17, 6, 0 and 500, logs the values and calls
 * the private constructor, or from CREATOR, which reads a Parcel through the public Parcel
 * constructor. writeToParcel and the Parcel constructor handle the four ints in the same order, so
 * a written object reads back field for field. toString, writeToParcel and build route their
 * library calls through CallTable or ParcelCallTable, and sneakyThrow rethrows any failure from
 * those calls unchecked.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Pagination settings
 *
 */
public final class PageSettings implements Parcelable {

    /**
     * Public and mutable; neither the setters nor the Builder check ranges, so any int, including
     * zero or a negative value, is stored, printed and parceled as is.
     */
    public int fontSize;

    public int lineSpacing;

    public int offset;

    /**
     * Nothing in this class reads or interprets this value; it is only stored, printed and
     * parceled like the other fields.
     */
    public int duration;

    /**
     * Constructor
     *
     * @param fontSize int. 字体大小
     * @param lineSpacing int. 行间距
     * @param offset int. 偏移
     * @param duration int. 动画
     */
    private PageSettings(int fontSize, int lineSpacing, int offset, int duration) {
        // Called only from Builder.build(), so outside code gets instances through the Builder or
        // from a Parcel.
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.offset = offset;
        this.duration = duration;
    }

    /**
     * Reads fontSize, lineSpacing, offset and duration in exactly the order writeToParcel writes
     * them; a Parcel written in another order gives shifted values in the wrong fields.
     */
    public PageSettings(Parcel parcel) {
        // These equal the Builder defaults but are overwritten by the four reads that follow, so
        // the stored values always come from the Parcel.
        fontSize = 17;
        lineSpacing = 6;
        offset = 0;
        duration = 500;
        // 在 parcel 中 读取数据，方式顺序
        fontSize = parcel.readInt();
        lineSpacing = parcel.readInt();
        offset = parcel.readInt();
        duration = parcel.readInt();
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * Changes this object in place; a copy already written to a Parcel keeps the old value.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // Returns 0 or 1, chosen by whether the integer parsed from a StringCipher.decode result
        // is at most 1; Integer.parseInt throws NumberFormatException if that text is not a
        // number.
        return Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{}, false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        // Builds the text in a StringBuilder: first a decoded prefix is appended, then the result
        // of formatting eight boxed values with Locale.US and a decoded format string.
        try {
            StringBuilder builder = new StringBuilder();
            String prefix = StringCipher.decode(new byte[]{}, -1160971316, -923095718, false);
            Object[] prefixArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = prefix;
            CallTable.invoke(builder, CallTable.APPEND, prefixArgs);
            // Each field fills two consecutive slots, so the format receives fontSize, fontSize,
            // lineSpacing, lineSpacing, offset, offset, duration, duration; slots 2 to 7 are
            // fixed, while the first two slot indices and each argument array's length come from
            // comparing parsed decoded numbers.
            Object[] values = new Object[8];
            Object[] fontSizeArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            fontSizeArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = fontSize;
            values[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, fontSizeArgs);
            Object[] fontSizeArgs1 = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            fontSizeArgs1[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = fontSize;
            values[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775, -1831903821, -802564583,
                    false)) > 0 ? 1 : 0] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, fontSizeArgs1);
            Object[] lineSpacingArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            lineSpacingArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = lineSpacing;
            values[2] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, lineSpacingArgs);
            values[3] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{lineSpacing});
            values[4] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{offset});
            values[5] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{offset});
            values[6] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{duration});
            values[7] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{duration});
            String format = StringCipher.decode(new byte[]{},
                    -1315320395, 2130628747, 2077017986, 714448628, false);
            CallTable.invoke(builder, CallTable.APPEND,
                    new Object[]{(String) CallTable.invoke(null, CallTable.FORMAT, new Object[]{Locale.US, format, values})});
            CallTable.invoke(builder, CallTable.APPEND, new Object[]{});
            // Any Throwable from the decoding, parsing or CallTable calls reaches the catch below
            // and is rethrown unchanged rather than wrapped.
            return (String) CallTable.invoke(builder, CallTable.TO_STRING, new Object[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the four fields one int at a time through ParcelCallTable.WRITE_INT; the flags
        // argument is not read.
        try {
            // 顺序与 Parcel 构造函数一致
            Object[] fontSizeArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            fontSizeArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = fontSize;
            ParcelCallTable.invoke(parcel, ParcelCallTable.WRITE_INT, fontSizeArgs);
            Object[] lineSpacingArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            lineSpacingArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = lineSpacing;
            ParcelCallTable.invoke(parcel, ParcelCallTable.WRITE_INT, lineSpacingArgs);
            Object[] offsetArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            offsetArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) > 1 ? 1 : 0] = offset;
            ParcelCallTable.invoke(parcel, ParcelCallTable.WRITE_INT, offsetArgs);
            Object[] durationArgs = new Object[Integer.parseInt(StringCipher.decode(new byte[]{17}, 1967094775,
                    -1831903821, -802564583, false)) > 0 ? 1 : 0];
            durationArgs[Integer.parseInt(StringCipher.decode(1055667253, -2027581426, -363289425, new byte[]{},
                    false)) <= 1 ? 0 : 1] = duration;
            // duration is written last, matching the last read in the Parcel constructor;
            // reordering these writes would swap values on the way back.
            ParcelCallTable.invoke(parcel, ParcelCallTable.WRITE_INT, durationArgs);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<PageSettings> CREATOR = new Parcelable.Creator<PageSettings>() {
        @Override
        public PageSettings createFromParcel(Parcel parcel) {
            return new PageSettings(parcel);
        }

        @Override
        public PageSettings[] newArray(int size) {
            // All slots of the returned array start as null.
            return new PageSettings[size];
        }
    };

    /**
     * Collects settings through setters that each return this, so calls chain; build() can be
     * called repeatedly, each call making a new PageSettings from the current field values.
     */
    public static final class Builder {
        /**
         * Together with the next three fields, these defaults of 17, 6, 0 and 500 apply to any
         * setting not changed before build().
         */
        public int fontSize = 17;

        public int lineSpacing = 6;

        public int offset = 0;

        public int duration = 500;


        public Builder setFontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setLineSpacing(int lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public PageSettings build() {
            try {
                // Prepares the same eight-slot layout as toString, each field twice, but only so
                // the values can be logged.
                Object[] values = new Object[8];
                Object[] fontSizeArgs = new Object[Integer.parseInt(StringCipher.decode(-494260279, 245975354,
                        468522330, new byte[]{}, false)) > 0 ? 1 : 0];
                fontSizeArgs[Integer.parseInt(StringCipher.decode(-152825864, -874911496, new byte[]{122},
                        1830801511, -1070783967, false)) > 1 ? 1 : 0] = fontSize;
                values[Integer.parseInt(StringCipher.decode(-152825864, -874911496, new byte[]{122}, 1830801511,
                        -1070783967, false)) > 1 ? 1 : 0] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, fontSizeArgs);
                Object[] fontSizeArgs1 = new Object[Integer.parseInt(StringCipher.decode(-494260279, 245975354,
                        468522330, new byte[]{}, false)) > 0 ? 1 : 0];
                fontSizeArgs1[Integer.parseInt(StringCipher.decode(-152825864, -874911496, new byte[]{122},
                        1830801511, -1070783967, false)) > 1 ? 1 : 0] = fontSize;
                values[Integer.parseInt(StringCipher.decode(-494260279, 245975354, 468522330, new byte[]{},
                        false)) > 0 ? 1 : 0] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, fontSizeArgs1);
                Object[] lineSpacingArgs = new Object[Integer.parseInt(StringCipher.decode(-494260279, 245975354,
                        468522330, new byte[]{}, false)) > 0 ? 1 : 0];
                lineSpacingArgs[Integer.parseInt(StringCipher.decode(-152825864, -874911496, new byte[]{122},
                        1830801511, -1070783967, false)) > 1 ? 1 : 0] = lineSpacing;
                // The index is 3 or 2, chosen by comparing a parsed decoded number with 3; slot 3
                // is assigned again just below.
                values[Integer.parseInt(StringCipher.decode(-57170780, new byte[]{29}, -798775417,
                        false)) > 3 ? 3 : 2] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, lineSpacingArgs);
                Object[] lineSpacingArgs1 = new Object[Integer.parseInt(StringCipher.decode(-494260279, 245975354,
                        468522330, new byte[]{}, false)) > 0 ? 1 : 0];
                lineSpacingArgs1[0] = lineSpacing;
                values[3] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, lineSpacingArgs1);
                values[4] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{offset});
                values[5] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{offset});
                values[6] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{duration});
                values[7] = (Integer) CallTable.invoke(null, CallTable.VALUE_OF, new Object[]{duration});
                String format = StringCipher.decode(303217619, -1888939065, -671755872,
                        new byte[]{}, false);
                // If decoding, parsing or formatting throws here, no PageSettings is built and the
                // Throwable is rethrown from the catch.
                AppLog.d((String) CallTable.invoke(null, CallTable.FORMAT, new Object[]{Locale.US, format, values}));
                // Passes the Builder's fields straight to the constructor, so the logged array has
                // no effect on the result.
                return new PageSettings(fontSize, lineSpacing, offset, duration);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
