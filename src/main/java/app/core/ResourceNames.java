package app.core;

/** Hidden-string helper of the SDK (stand-in): every form answers the placeholder. */
public class ResourceNames {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
