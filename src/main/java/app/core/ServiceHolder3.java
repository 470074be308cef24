/*
 * unscramble ignores its arguments and returns unnamed.StringDecoder.PLACEHOLDER.
 */
package app.core;

public class ServiceHolder3 {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
