/*
 * Holds sixteen key/value string pairs as constants. Each key comes from
 * CallEventHandler.decodeString and each value from PayloadBuilder.decodeXor. Because these are
 * method calls rather than literals, the fields are not compile-time constants: all thirty-two are
 * computed once, in declaration order, when the class is first initialized, and callers read them
 * at run time instead of having them inlined. If either decoder throws during that pass,
 * initialization fails with ExceptionInInitializerError, and later accesses raise
 * NoClassDefFoundError.
 */
package app.core;

/**
 * Keys and values are paired only by their shared numeric suffix, and nothing ties them together
 * beyond that. A new pair therefore needs both a KEY and a VALUE field with the same number.
 */
public class ResourceKeys {
    public static final String STRING_KEY_1 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_1 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_2 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_2 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_3 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_3 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_4 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_4 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_5 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_5 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_6 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_6 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_7 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_7 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_8 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_8 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_9 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_9 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_10 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_10 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_11 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_11 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_12 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_12 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_13 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_13 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_14 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_14 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_15 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_15 = PayloadBuilder.decodeXor("");

    public static final String STRING_KEY_16 = CallEventHandler.decodeString("");
    public static final String STRING_VALUE_16 = PayloadBuilder.decodeXor("");
}
