/*
 * Returns the constant unnamed.StringDecoder.PLACEHOLDER for every call, ignoring its arguments.
 */
package app.core;

public class KeyStringResolver {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
