/*
 * Collects fixed settings: int and boolean values written as literals, plus seventeen parameter
 * keys and sixteen matching values that are decoded at class initialization. Keys come from
 * ReportBuilder.decode and values from SimUtils.decode. The seventeenth key has no paired value.
 */
package app.core;

/**
 * Marked final, so it cannot be subclassed. It keeps the implicit public constructor, although
 * every member is static.
 */
public final class TapPayConfig {
    /**
     * These int and boolean fields are compile-time constants, so javac copies their values into
     * every class that uses them. After changing one, recompile all users or they keep the old
     * value.
     */
    public static final int MAX_RETRY_COUNT = 3;
    public static final int TIMEOUT_SECONDS = 30;
    public static final int REQUEST_CODE = 101;
    public static final int STEP_COUNT = 4;
    public static final int DEFAULT_MODE = 1;
    public static final int MAX_ATTEMPTS = 9;

    public static final boolean IS_ENABLED = true;
    public static final int VERSION_CODE = 2;

    /**
     * Unlike the literals above, these strings come from method calls made when TapPayConfig is
     * first initialized, so they are read at run time and not inlined. An exception in a decoder
     * here makes the whole class fail to initialize.
     */
    public static final String PARAM_KEY_1 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_1 = SimUtils.decode("");

    public static final String PARAM_KEY_2 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_2 = SimUtils.decode("");

    public static final String PARAM_KEY_3 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_3 = SimUtils.decode("");

    public static final String PARAM_KEY_4 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_4 = SimUtils.decode("");

    public static final String PARAM_KEY_5 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_5 = SimUtils.decode("");

    public static final String PARAM_KEY_6 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_6 = SimUtils.decode("");

    public static final String PARAM_KEY_7 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_7 = SimUtils.decode("");

    public static final String PARAM_KEY_8 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_8 = SimUtils.decode("");

    public static final String PARAM_KEY_9 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_9 = SimUtils.decode("");

    public static final String PARAM_KEY_10 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_10 = SimUtils.decode("");

    public static final String PARAM_KEY_11 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_11 = SimUtils.decode("");

    public static final String PARAM_KEY_12 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_12 = SimUtils.decode("");

    public static final String PARAM_KEY_13 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_13 = SimUtils.decode("");

    public static final String PARAM_KEY_14 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_14 = SimUtils.decode("");

    public static final String PARAM_KEY_15 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_15 = SimUtils.decode("");

    public static final String PARAM_KEY_16 = ReportBuilder.decode("");
    public static final String PARAM_VALUE_16 = SimUtils.decode("");

    public static final String PARAM_KEY_17 = ReportBuilder.decode("");
}
