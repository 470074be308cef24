/*
 * Returns the constant unnamed.StringDecoder.PLACEHOLDER for every call, ignoring its arguments.
 */
package app.core;

public class ItemComparator {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
