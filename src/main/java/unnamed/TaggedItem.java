/*
 * A Parcelable record of an item's index, title, label, two boolean flags, a byte payload and an
 * int id array. Builder assembles an item, and CREATOR rebuilds one from a Parcel. writeToParcel
 * emits the fields in a fixed order (int, two strings, byte, byte array, byte, int array), and the
 * Parcel constructor reads them back in that same order, so the two must change together. Several
 * array sizes and slot choices in toString and writeToParcel are decided at run time by parsing
 * decoded strings; Integer.parseInt throws NumberFormatException if a decoded text is not an
 * integer.
 */
package unnamed;

import app.core.StringTable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class TaggedItem implements Parcelable {

    /**
     * Sixteen bytes, each set to 0xFF by the static block below.
     */
    public static final byte[] EMPTY_PAYLOAD = new byte[16];
    
    /**
     * Each entry ends up holding its own position, because every i here is below 128 and fits in a
     * byte unchanged; for example, entry 65 holds 65.
     */
    public static final int[] BYTE_TABLE = new int[128];
    
    public static final int KIND_NONE = 0;

    public static final int KIND_SOME = 1;

    static {
        for (int i = 0; i < 16; i++) {
            EMPTY_PAYLOAD[i] = (byte) 0xFF;
        }
        for (int i = 0; i < BYTE_TABLE.length; i++) {
            BYTE_TABLE[i] = (byte) (i & 0xFF);
        }
    }

    public int index;

    public String title;

    public String label;

    public boolean flagged;

    public byte[] payload;

    public boolean pinned;

    public int[] ids;

    /**
     * The arrays are stored by reference, not copied, so later changes the caller makes to them
     * show through this item.
     */
    public TaggedItem(int index, String title, String label, boolean flagged, byte[] payload,
                      boolean pinned, int[] ids) {
        this.index = index;
        this.title = title;
        this.label = label;
        this.flagged = flagged;
        this.payload = payload;
        this.pinned = pinned;
        this.ids = ids;
    }

    /**
     * The defaults assigned first are all replaced by the reads below, and those reads must follow
     * the exact order that writeToParcel writes in.
     */
    public TaggedItem(Parcel in) {
        this.index = 0;
        this.label = StringTable.decode(661514157, 598440424, -886323074, -1176173060, new byte[]{}, false);
        this.flagged = false;
        this.pinned = false;

        this.index = in.readInt();
        this.title = in.readString();
        this.label = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        this.flagged = in.readByte() != 0;
        this.payload = in.createByteArray();
        this.pinned = in.readByte() != 0;
        this.ids = in.createIntArray();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Returns the stored array itself, so a caller can change the item's payload through it.
     */
    public byte[] getPayload() {
        return payload;
    }

    public boolean isPinned() {
        return pinned;
    }

    public int[] getIds() {
        return ids;
    }

    @Override
    public int describeContents() {
        // Yields 0 when the parsed number is at most 1, and 1 otherwise; to Parcelable, a nonzero
        // value reports that the contents include file descriptors.
        return Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        // Builds the text in a StringBuilder through ReflectiveInvoker. It appends the decoded
        // prefix first, then the index, title and label formatted with Locale.US, then flagged and
        // the payload in hex, formatted with a second format string.
        try {
            StringBuilder sb = new StringBuilder();
            String prefix = StringTable.decode(17839261, new byte[]{}, 671978015, 907474384, false);
            int appendOp = ReflectiveInvoker.opAppend;
            // Both the size of each argument array and the slot that receives the value are chosen
            // by comparing parsed decoded numbers, so both depend on those strings at run time.
            Object[] prefixArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = prefix;
            ReflectiveInvoker.invoke(sb, appendOp, prefixArgs);
            // Locale.US keeps the formatting the same whatever the device locale is.
            Locale locale = Locale.US;
            Object[] indexArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{-85}, 1585059027, 588085077, false)) > 2
                    ? 3 : 2];
            Object[] boxArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            boxArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = index;
            // index is boxed before it is placed among the format arguments.
            Integer boxedIndex = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opIntegerValueOf, boxArgs);
            indexArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = boxedIndex;
            indexArgs[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596, false)) > 0 ? 1 : 0] = title;
            indexArgs[Integer.parseInt(StringTable.decode(-9195229, new byte[]{-52}, 339066573, 66592828, 1795566761, false)) > 1
                    ? 2 : 1] = label;
            String indexFormat = StringTable.decode(453718936, new byte[]{}, 1185163097, false);
            Object[] formatArgs = new Object[Integer.parseInt(StringTable.decode(new byte[]{-85}, 1585059027, 588085077, false))
                    <= 4 ? 3 : 4];
            formatArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = locale;
            // The locale-aware format call receives the locale, the format string and the array
            // holding index, title and label.
            formatArgs[1] = indexFormat;
            formatArgs[2] = indexArgs;
            ReflectiveInvoker.invoke(sb, appendOp,
                    new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormatLocale, formatArgs)});
            int booleanValueOfOp = ReflectiveInvoker.opBooleanValueOf;
            // payload is turned into hex text by HexUtils.bytesToHexString before formatting.
            Object[] payloadArgs = {(Boolean) ReflectiveInvoker.invoke(null, booleanValueOfOp, new Object[]{flagged}),
                    HexUtils.bytesToHexString(payload)};
            String payloadFormat = StringTable.decode(-1377713738, 972288458, -908196936, new byte[]{}, false);
            ReflectiveInvoker.invoke(sb, appendOp,
                    new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.opFormat, new Object[]{payloadFormat, payloadArgs})});
            Boolean boxedPinned = (Boolean) ReflectiveInvoker.invoke(null, booleanValueOfOp, new Object[]{pinned});
            Object[] pinnedArgs = {boxedPinned, (String) ArrayInvoker.invoke(null, ArrayInvoker.opArrayToString, new Object[]{ids})};
            ReflectiveInvoker.invoke(sb, appendOp, new Object[]{});
            ReflectiveInvoker.invoke(sb, appendOp, new Object[]{});
            // Returns the text the builder has gathered.
            return (String) ReflectiveInvoker.invoke(sb, ReflectiveInvoker.opToString, new Object[0]);
        } catch (Throwable thrown) {
            // Any failure in the reflective calls is rethrown unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            Object[] indexArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            indexArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = index;
            ParcelInvoker.invoke(dest, ParcelInvoker.opWriteInt, indexArgs);
            int writeStringOp = ParcelInvoker.opWriteString;
            Object[] titleArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            titleArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = title;
            ParcelInvoker.invoke(dest, writeStringOp, titleArgs);
            Object[] labelArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            labelArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = label;
            ParcelInvoker.invoke(dest, writeStringOp, labelArgs);
            // Each boolean goes out as a single byte, 1 for true and 0 for false, which the
            // reading side turns back with a nonzero test.
            byte flaggedByte = (byte) (flagged ? 1 : 0);
            int writeByteOp = ParcelInvoker.opWriteByte;
            Object[] flaggedArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            flaggedArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = flaggedByte;
            ParcelInvoker.invoke(dest, writeByteOp, flaggedArgs);
            Object[] payloadArgs = new Object[Integer.parseInt(StringTable.decode(72013960, -645844707, new byte[]{123}, 1526081596,
                    false)) > 0 ? 1 : 0];
            payloadArgs[Integer.parseInt(StringTable.decode(new byte[]{70}, 1359348751, -1852739933, -1153868576, -52867784, false))
                    > 1 ? 1 : 0] = payload;
            // Arrays are written through ArrayInvoker rather than ParcelInvoker; on the reading
            // side they pair with createByteArray and createIntArray.
            ArrayInvoker.invoke(dest, ArrayInvoker.opWriteByteArray, payloadArgs);
            ParcelInvoker.invoke(dest, writeByteOp, new Object[]{(byte) (pinned ? 1 : 0)});
            ArrayInvoker.invoke(dest, ArrayInvoker.opWriteIntArray, new Object[]{ids});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast has no effect at run time and leaves the throwable as it is, so checked
        // exceptions escape methods that do not declare them.
        throw (T) thrown;
    }

    /**
     * Collects field values with defaults: index 0, both flags false, a decoded default label, and
     * null title, payload and ids. build hands them unchanged to the main constructor.
     */
    public static final class Builder {
        public int index = 0;

        public String title;

        public String label = StringTable.decode(-1987563541, -191166627, -264696966, new byte[]{}, false);

        public boolean flagged = false;

        public byte[] payload;

        public boolean pinned = false;

        public int[] ids;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * flagged and payload are set together, as are pinned and ids in setPinned, so the builder
         * cannot change one of a pair alone.
         */
        public Builder setPayload(boolean flagged, byte[] payload) {
            this.flagged = flagged;
            this.payload = payload;
            return this;
        }

        public Builder setPinned(boolean pinned, int[] ids) {
            this.pinned = pinned;
            this.ids = ids;
            return this;
        }

        public TaggedItem build() {
            // Each call creates a new item, but all items built from one builder share its array
            // references.
            return new TaggedItem(index, title, label, flagged, payload, pinned, ids);
        }
    }

    /**
     * Parcel uses this to rebuild items; createFromParcel depends on the Parcel constructor
     * reading fields in the order writeToParcel wrote them.
     */
    public static final Creator<TaggedItem> CREATOR = new Creator<>() {
        @Override
        public TaggedItem createFromParcel(Parcel in) {
            return new TaggedItem(in);
        }

        @Override
        public TaggedItem[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new TaggedItem[size];
        }
    };
}
