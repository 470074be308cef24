/*
 * decodeXor ignores its arguments and always returns unnamed.StringDecoder.PLACEHOLDER.
 */
package app.core;

public class PayloadBuilder {
    public static String decodeXor(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
