/*
 * Carries one int through Android parcels and into text. The Parcel constructor reads exactly one
 * int and writeToParcel writes exactly one, so the two must stay in step for a value to survive a
 * round trip. SavedValueBuilder sets and clears bits of its own int, and build copies it into a
 * new instance through the private constructor. Calls inside toString and writeToParcel go through
 * dispatcher helpers, and any throwable they raise is rethrown unchecked.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedValue implements Parcelable {
    /**
     * Parcelable creator used by the platform to rebuild instances from a parcel and to size
     * arrays of them.
     */
    public static final Creator<SavedValue> CREATOR = new Creator<SavedValue>() {
        @Override
        public SavedValue createFromParcel(Parcel source) {
            return new SavedValue(source);
        }

        @Override
        public SavedValue[] newArray(int size) {
            return new SavedValue[size];
        }
    };

    public int value;

    /**
     * Private; only SavedValueBuilder.build creates instances from a raw int.
     */
    private SavedValue(int value) {
        this.value = value;
    }

    /**
     * Public, so the CREATOR or any caller holding a parcel positioned at the int can use it; the
     * read advances the parcel by one int.
     */
    public SavedValue(Parcel source) {
        this.value = source.readInt();
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // Returns 0 or 1, chosen by comparing a number parsed from a decoded string with 1.
        return Integer.parseInt(StringCipher.decode5(new byte[]{26}, 677058577, 135827405, false)) <= 1 ? 0 : 1;
    }

    @Override
    public String toString() {
        // Builds the text in three appends: a prefix string, the value boxed and formatted with a
        // format string, and a closing suffix, with each step done through MethodDispatcher.
        try {
            StringBuilder sb = new StringBuilder();
            String prefix = StringCipher.decode1(-207253184, -1138022976, new byte[]{}, false);
            Object[] prefixArgs = new Object[Integer.parseInt(StringCipher.decode7(-1449988484, 1573995434,
                    new byte[]{91}, -628175128, false)) > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringCipher.decode5(new byte[]{26}, 677058577, 135827405, false)) > 1 ? 1 : 0] = prefix;
            MethodDispatcher.invoke(sb, MethodDispatcher.APPEND_STRING, prefixArgs);

            Object[] formatArgs = new Object[Integer.parseInt(StringCipher.decode7(-1449988484, 1573995434,
                    new byte[]{91}, -628175128, false)) > 0 ? 1 : 0];
            Object[] valueOfArgs = new Object[Integer.parseInt(StringCipher.decode7(-1449988484, 1573995434,
                    new byte[]{91}, -628175128, false)) > 0 ? 1 : 0];
            valueOfArgs[Integer.parseInt(StringCipher.decode5(new byte[]{26}, 677058577, 135827405, false)) > 1 ? 1 : 0] = value;
            // The int is boxed into an Integer before it goes into formatArgs, since a format call
            // takes its arguments as objects.
            Integer boxed = (Integer) MethodDispatcher.invoke(null, MethodDispatcher.INTEGER_VALUE_OF, valueOfArgs);
            formatArgs[Integer.parseInt(StringCipher.decode5(new byte[]{26}, 677058577, 135827405, false)) > 1 ? 1 : 0] = boxed;

            String format = StringCipher.decode2(-1389601575, new byte[]{}, 1074056545,
                    1819498226, -1586841812, false);
            Object[] formatCallArgs = new Object[Integer.parseInt(StringCipher.decodeWithTrailingKey(1325992097,
                    1629256121, -706646712, new byte[]{33}, 1886756005, false)) > 1 ? 2 : 1];
            formatCallArgs[Integer.parseInt(StringCipher.decode5(new byte[]{26}, 677058577, 135827405, false)) > 1 ? 1 : 0] = format;
            formatCallArgs[Integer.parseInt(StringCipher.decode7(-1449988484, 1573995434, new byte[]{91},
                    -628175128, false)) > 0 ? 1 : 0] = formatArgs;
            String formatted = (String) MethodDispatcher.invoke(null, MethodDispatcher.STRING_FORMAT, formatCallArgs);

            Object[] formattedArgs = new Object[Integer.parseInt(StringCipher.decode7(-1449988484, 1573995434,
                    new byte[]{91}, -628175128, false)) > 0 ? 1 : 0];
            formattedArgs[0] = formatted;
            MethodDispatcher.invoke(sb, MethodDispatcher.APPEND_STRING, formattedArgs);

            MethodDispatcher.invoke(sb, MethodDispatcher.APPEND_STRING,
                    new Object[]{StringCipher.decode5(new byte[]{-114, 97}, -347984308, -224664679, false)});

            return (String) MethodDispatcher.invoke(sb, MethodDispatcher.TO_STRING, new Object[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes value as the parcel's only int through ParcelMethodDispatcher; flags are not
        // used.
        try {
            Object[] args = new Object[Integer.parseInt(StringCipher.decode7(-1449988484, 1573995434,
                    new byte[]{91}, -628175128, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringCipher.decode5(new byte[]{26}, 677058577, 135827405, false)) <= 1 ? 0 : 1] = value;
            ParcelMethodDispatcher.invoke(dest, ParcelMethodDispatcher.WRITE_INT, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave methods that do not declare it; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }

    /**
     * Collects flag bits in value, starting at 0; each setter ORs in or clears one mask and
     * returns the builder for chaining.
     */
    public static final class SavedValueBuilder {
        public int value;

        public SavedValueBuilder() {
        }

        public SavedValueBuilder withFlagOne(boolean enabled) {
            if (enabled) {
                // The mask ORed in is 1 or 0, picked by a parsed number; disabling always clears
                // bit 1.
                value |= Integer.parseInt(StringCipher.decode8(new byte[]{-15}, -188484889,
                        1321026990, 1210569192, 713597625, false)) > 0 ? 1 : 0;
            } else {
                value &= ~1;
            }
            return this;
        }

        public SavedValueBuilder withFlagTwo(boolean enabled) {
            if (enabled) {
                value |= Integer.parseInt(StringCipher.decode2(1686431477, new byte[]{},
                        -2062990461, 572365902, -648180483, false)) > 1 ? 2 : 1;
            } else {
                value &= ~2;
            }
            return this;
        }

        public SavedValueBuilder withFlagThree(boolean enabled) {
            if (enabled) {
                // When the parsed number is not above 3 the ORed mask is 3, which sets bits 1 and
                // 2 rather than 4; disabling clears only bit 4.
                value |= Integer.parseInt(StringCipher.decode9(1501012339, new byte[]{-102}, -407780418, false)) > 3 ? 4 : 3;
            } else {
                value &= ~4;
            }
            return this;
        }

        public SavedValueBuilder withFlagFour(boolean enabled) {
            if (enabled) {
                value |= 8;
            } else {
                value &= ~8;
            }
            return this;
        }

        /**
         * Reversed from the other setters: enabling clears 0x10 and disabling sets it. For
         * example, from 0, withFlagFour(true) gives 8 and then withFlagFive(false) gives 0x18,
         * which is 24.
         */
        public SavedValueBuilder withFlagFive(boolean enabled) {
            if (enabled) {
                value &= ~0x10;
            } else {
                value |= 0x10;
            }
            return this;
        }

        /**
         * Copies the current bits, so the builder can keep being changed and reused for further
         * instances.
         */
        public SavedValue build() {
            return new SavedValue(value);
        }
    }

}
