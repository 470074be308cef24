/*
 * Static logging front end: every level method (error, warn, info, debug, verbose and their If and
 * IfTagged forms) funnels into log(enabled, level, tag, message), which returns at once when its
 * enabled argument is false, otherwise derives a tag and message from the calling frame and hands
 * them to emit. emit combines the level with flags and minLevel into a single output level and
 * makes at most one call to the shared sink. All settings are public static fields that configure,
 * setFlags, setMinLevel and setSink overwrite without synchronisation. enabled starts false, so
 * the methods that read it log nothing until configure sets it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class Logger3 {
    /**
     * The levels double as bit masks in emit: TRACE 6 is 110, VERBOSE 5 is 101, DEBUG 4 is 100,
     * INFO 3 is 011, WARN 2 is 010 and ERROR 1 is 001, and a level is picked only when all of its
     * bits are set.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_DEBUG = 4;
    public static final int LEVEL_VERBOSE = 5;
    public static final int LEVEL_TRACE = 6;

    /**
     * Passed as the tag by the methods that take none, and used by log when the tag it ends up
     * with is empty.
     */
    public static String tag = "Realtek";
    /**
     * Read only by the methods without a logEnabled argument.
     */
    public static boolean enabled;
    /**
     * Merged with each call's level through Math.max in emit; the default 1 never exceeds a real
     * level from 1 to 6, so by default each message goes out at its own level.
     */
    public static int flags = LEVEL_ERROR;
    /**
     * Floor tested against every candidate level in emit; the default 0 blocks nothing.
     */
    public static int minLevel;
    public static ResultListener sink = new LogResultListener();

    /**
     * Also resets flags to LEVEL_ERROR, undoing any earlier setFlags.
     */
    public static void configureDefaults(String tag, boolean enabled) {
        Logger3.configure(tag, enabled, LEVEL_ERROR);
    }

    /**
     * Sets three settings in one call; minLevel and sink keep their current values.
     */
    public static void configure(
            final String tag,
            final boolean enabled,
            final int enabledLevels) {
        Logger3.tag = tag;
        Logger3.enabled = enabled;
        Logger3.flags = enabledLevels;
    }

    /**
     * Affects every later emit. The field is public, so null can still be assigned directly, and
     * emit then drops every message.
     */
    public static void setSink(@NonNull ResultListener listener) {
        sink = listener;
    }

    public static void setFlags(int enabledLevels) {
        flags = enabledLevels;
    }

    public static void setMinLevel(int minLevel) {
        Logger3.minLevel = minLevel;
    }

    public static void error(String message) {
        Logger3.log(enabled, Logger3.LEVEL_ERROR, tag, message);
    }

    /**
     * Same level and path as error, so the output cannot be told apart.
     */
    public static void logException(String message) {
        Logger3.log(enabled, Logger3.LEVEL_ERROR, tag, message);
    }

    /**
     * The If variants ignore the shared enabled field and use the caller's flag, so they can log
     * before configure runs.
     */
    public static void errorIf(boolean logEnabled, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_ERROR, tag, message);
    }

    /**
     * A non-null tag here replaces the caller-derived file name; an empty one falls back to the
     * default tag.
     */
    public static void errorIfTagged(boolean logEnabled, String tag, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_ERROR, tag, message);
    }

    public static void warn(String message) {
        Logger3.log(enabled, Logger3.LEVEL_WARN, tag, message);
    }

    public static void warnIf(boolean logEnabled, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_WARN, tag, message);
    }

    public static void warnIfTagged(boolean logEnabled, String tag, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_WARN, tag, message);
    }

    public static void info(String message) {
        Logger3.log(enabled, Logger3.LEVEL_INFO, tag, message);
    }

    public static void infoIf(boolean logEnabled, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_INFO, tag, message);
    }

    public static void infoIfTagged(boolean logEnabled, String tag, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_INFO, tag, message);
    }

    public static void debug(String message) {
        Logger3.log(enabled, Logger3.LEVEL_DEBUG, tag, message);
    }

    public static void debugIf(boolean logEnabled, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_DEBUG, tag, message);
    }

    public static void debugIfTagged(boolean logEnabled, String tag, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_DEBUG, tag, message);
    }

    public static void verbose(String message) {
        Logger3.log(enabled, Logger3.LEVEL_VERBOSE, tag, message);
    }

    public static void verboseIf(boolean logEnabled, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_VERBOSE, tag, message);
    }

    public static void verboseIfTagged(boolean logEnabled, String tag, String message) {
        Logger3.log(logEnabled, Logger3.LEVEL_VERBOSE, tag, message);
    }

    /**
     * Goes through error, which puts one more frame between the call site and the stack lookup in
     * log.
     */
    public static void log(String message) {
        Logger3.error(message);
    }

    public static void logIf(boolean logEnabled, String message) {
        // A null tag makes log name the message after the caller's source file.
        Logger3.log(logEnabled, Logger3.LEVEL_DEBUG, null, message);
    }

    /**
     * Shared by all wrappers; the level is passed to emit unchanged, only the tag and message text
     * are built here.
     */
    public static void log(
            boolean enabled,
            int level,
            String customTag,
            Object message) {
        if (!enabled) {
            return;
        }

        boolean success = false;
        String resultTag = customTag;
        String resultMessage;
        String[] result = null;

        // The caller is read from the fixed index 5, so the frame reached depends on how many
        // Logger3 methods sit between the call site and this line. Fewer than six frames skip all
        // decoration.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null || stackTrace.length < 6) {
            // Caller frame not available
        } else {
            // Simple class name of the caller, e.g. "a.b.Foo" -> "Foo.java"
            String stackElementName = stackTrace[5].getClassName();
            String[] parts = stackElementName.split("\\.");
            if (parts.length > 0) {
                String lastElementPart = parts[parts.length - 1];
                stackElementName = new StringBuilder()
                        .append(lastElementPart)
                        .append(".java")
                        .toString();
            }

            // Strip the inner class part
            if (stackElementName.contains("$")) {
                // For a.b.Foo$Inner the previous step gives Foo$Inner.java; keeping the part
                // before the first $ gives Foo.java, so inner and anonymous classes are tagged
                // with their outer file.
                String[] innerParts = stackElementName.split("\\$");
                String innerLastPart = innerParts[0];
                stackElementName = new StringBuilder()
                        .append(innerLastPart)
                        .append(".java")
                        .toString();
            }

            // Extract and format info
            String methodName = stackTrace[5].getMethodName();
            int lineNumber = stackTrace[5].getLineNumber();
            // Frames without line information report a negative number, which is clamped to 0.
            lineNumber = lineNumber < 0 ? 0 : lineNumber;
            StringBuilder stringBuilder = new StringBuilder();
            // Capitalises the first letter, e.g. onCreate becomes OnCreate.
            String head = methodName.substring(0, 1);
            head = head.toUpperCase();
            String tail = methodName.substring(1);
            stringBuilder.append(head).append(tail);
            String methodNameUpper = stringBuilder.toString();
            // Fall back to the caller's file name
            if (customTag == null) {
                resultTag = stackElementName;
            }
            // Fall back to the default tag if empty
            if (android.text.TextUtils.isEmpty(resultTag)) {
                resultTag = tag;
            }
            // A null message throws NullPointerException here.
            resultMessage = message.toString();
            success = true;
            final Object[] temp = {
                    stackElementName,
                    lineNumber,
                    methodNameUpper
            };
            String invokerData = String.format(
                    Locale.US,
                    "",
                    temp);
            // Bundles tag, message and invoker data for the check below; success is set only in
            // this branch.
            result = new String[]{resultTag, resultMessage, invokerData};
        }

        // When the frame was read, the message is prefixed with the invoker data. Otherwise the
        // tag stays as passed, possibly null, and the message is cast back to String.
        if (success && result != null && result.length >= 3) {
            resultTag = result[0];
            resultMessage = result[1];
            String logInvokerData = result[2];
            resultMessage = new StringBuilder().append(logInvokerData)
                    .append(resultMessage)
                    .toString();
        } else {
            resultMessage = (String) message;
        }

        emit(level, resultTag, resultMessage);
    }

    /**
     * Tests the merged value from TRACE down to ERROR and sends the message to sink at the first
     * level whose bits are all set and which minLevel allows; if none passes, nothing is sent.
     */
    public static void emit(int level, String tag, String message) {
        if (Logger3.sink == null) {
            return;
        }
        // With flags 1, DEBUG gives 4 (100), which fails TRACE (110) and VERBOSE (101) and matches
        // DEBUG. WARN gives 2 (010), which fails TRACE, VERBOSE, DEBUG and INFO (011) before
        // matching WARN. A larger flags value lifts messages: flags 7 sends everything at TRACE.
        int realLevelFlags = Math.max(level, flags);

        boolean trace;
        boolean verbose;
        boolean debug;
        boolean info;
        boolean warn;
        boolean error;
        // Dispatch at the highest level whose bits are all set and which is not below minLevel
        trace = (realLevelFlags & LEVEL_TRACE) == LEVEL_TRACE
                && minLevel <= LEVEL_TRACE;
        if (trace) {
            sink.onResult(Logger3.LEVEL_TRACE, tag, message);
        } else {
            verbose = (realLevelFlags & LEVEL_VERBOSE) == LEVEL_VERBOSE
                    && minLevel <= LEVEL_VERBOSE;
            if (verbose) {
                sink.onResult(Logger3.LEVEL_VERBOSE, tag, message);
            } else {
                // With default flags, a minLevel above the message's level also rules out every
                // lower level its bits could match. For example, DEBUG with minLevel 5 falls
                // through every branch and is dropped.
                debug = (realLevelFlags & LEVEL_DEBUG) == LEVEL_DEBUG
                        && minLevel <= LEVEL_DEBUG;
                if (debug) {
                    sink.onResult(Logger3.LEVEL_DEBUG, tag, message);
                } else {
                    info = (realLevelFlags & LEVEL_INFO) == LEVEL_INFO
                            && minLevel <= LEVEL_INFO;
                    if (info) {
                        sink.onResult(Logger3.LEVEL_INFO, tag, message);
                    } else {
                        warn = (realLevelFlags & LEVEL_WARN) == LEVEL_WARN
                                && minLevel <= LEVEL_WARN;
                        if (warn) {
                            sink.onResult(Logger3.LEVEL_WARN, tag, message);
                        } else {
                            error = (realLevelFlags & LEVEL_ERROR) == LEVEL_ERROR
                                    && minLevel <= LEVEL_ERROR;
                            if (error) {
                                sink.onResult(Logger3.LEVEL_ERROR, tag, message);
                            }
                        }
                    }
                }
            }
        }
    }
}
