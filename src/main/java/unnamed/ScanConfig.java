/*
 * Holds scan settings as a mutable object with a fluent builder: logging, filtering, reconnect
 * flags, a filter name and a level. The filter name starts as a string produced by StringCipher,
 * and the other fields start as true or 1. ScanConfigBuilder wraps one ScanConfig and build
 * returns that same instance, so builder calls made after build still change the returned config.
 * toString formats the four values through reflective calls.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ScanConfig {
    public boolean loggable = true;
    public boolean filterEnabled = true;
    public boolean reconnect = true;
    /**
     * Computed once per instance from StringCipher at construction; setFilterName replaces it with
     * no check.
     */
    public String filterName = StringCipher.restore(2122067180, new byte[]{}, -2110908322,
            -1413360427, -789045829, false);
    public int level = 1;

    public ScanConfig() {}

    public ScanConfig(int i) {
        this();
    }

    public boolean isLoggable() {
        return loggable;
    }

    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    /**
     * Boxes loggable and reconnect through booleanValueOfOp and level through integerValueOfOp,
     * places them with filterName into formatArgs, formats them with the stored format string, and
     * appends the result to a builder that starts with a prefix string. The array size is 4 or 5
     * depending on a parsed value; level always goes in slot 3, and the other slots are computed.
     */
    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder(StringCipher.reveal(-296232015, 236610047, -1823290171,
                    new byte[]{}, false));
            Object[] formatArgs = new Object[Integer.parseInt(StringCipher.reveal(-1385131876, -135704059, -1399275395,
                    new byte[]{}, false)) <= 5 ? 4 : 5];
            boolean loggableValue = loggable;
            int booleanValueOf = ReflectiveInvoker.booleanValueOfOp;
            Object[] loggableArgs = new Object[Integer.parseInt(StringCipher.unmask(17315932, new byte[]{-31}, 2019876627,
                    1934777452, false)) > 0 ? 1 : 0];
            loggableArgs[Integer.parseInt(StringCipher.unscramble(new byte[]{120}, 1007318666, 1682202541, -64148474,
                    false)) > 1 ? 1 : 0] = loggableValue;
            Boolean loggableBoxed = (Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, loggableArgs);
            formatArgs[Integer.parseInt(StringCipher.unscramble(new byte[]{120}, 1007318666, 1682202541, -64148474,
                    false)) > 1 ? 1 : 0] = loggableBoxed;
            boolean reconnectValue = reconnect;
            Object[] reconnectArgs = new Object[Integer.parseInt(StringCipher.unmask(17315932, new byte[]{-31}, 2019876627,
                    1934777452, false)) > 0 ? 1 : 0];
            reconnectArgs[Integer.parseInt(StringCipher.unscramble(new byte[]{120}, 1007318666, 1682202541, -64148474,
                    false)) > 1 ? 1 : 0] = reconnectValue;
            Boolean reconnectBoxed = (Boolean) ReflectiveInvoker.invoke(null, booleanValueOf, reconnectArgs);
            formatArgs[Integer.parseInt(StringCipher.unmask(17315932, new byte[]{-31}, 2019876627, 1934777452,
                    false)) > 0 ? 1 : 0] = reconnectBoxed;
            String filterNameValue = filterName;
            formatArgs[Integer.parseInt(StringCipher.expand(-332950643, 714770970, new byte[]{71}, -1415156670,
                    1659274651, false)) > 3 ? 3 : 2] = filterNameValue;
            int levelValue = level;
            int integerValueOf = ReflectiveInvoker.integerValueOfOp;
            Object[] levelArgs = new Object[Integer.parseInt(StringCipher.unmask(17315932, new byte[]{-31}, 2019876627,
                    1934777452, false)) > 0 ? 1 : 0];
            levelArgs[Integer.parseInt(StringCipher.unscramble(new byte[]{120}, 1007318666, 1682202541, -64148474,
                    false)) > 1 ? 1 : 0] = levelValue;
            // Fixed slot 3 needs the array to hold at least four elements, which both possible
            // sizes do.
            formatArgs[3] = (Integer) ReflectiveInvoker.invoke(null, integerValueOf, levelArgs);
            String format = StringCipher.decode(new byte[]{}, 126224895, -1663296915, false);
            String formatted = (String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.formatOp,
                    new Object[]{format, formatArgs});
            int append = ReflectiveInvoker.appendOp;
            ReflectiveInvoker.invoke(builder, append, new Object[]{formatted});
            ReflectiveInvoker.invoke(builder, append, new Object[]{});
            return (String) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.toStringOp, new Object[0]);
        } catch (Throwable throwable) {
            // Any failure in the reflective calls is passed on unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each with method changes the wrapped config and returns the same builder, so calls can be
     * chained in any order; a later call to the same setter overwrites an earlier one.
     */
    public static class ScanConfigBuilder {
        public final ScanConfig config;

        public ScanConfigBuilder() {
            this.config = new ScanConfig(0);
        }

        public ScanConfigBuilder withLoggable(boolean loggable) {
            this.config.setLoggable(loggable);
            return this;
        }

        public ScanConfigBuilder withFilterEnabled(boolean filterEnabled) {
            this.config.setFilterEnabled(filterEnabled);
            return this;
        }

        public ScanConfigBuilder withReconnect(boolean reconnect) {
            this.config.setReconnect(reconnect);
            return this;
        }

        /**
         * The annotation is only a hint; the setter stores whatever it receives, including null.
         */
        public ScanConfigBuilder withFilterName(@NonNull String filterName) {
            this.config.setFilterName(filterName);
            return this;
        }

        public ScanConfigBuilder withLevel(int level) {
            this.config.setLevel(level);
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy, so calling build twice gives the same
         * object.
         */
        public ScanConfig build() {
            return this.config;
        }
    }
}
