/*
 * Each of resolve, unscramble and decode returns the constant unnamed.StringDecoder.PLACEHOLDER,
 * whatever arguments it gets.
 */
package app.core;

public class LogTextResolver {
    public static String resolve(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
