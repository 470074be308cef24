package unnamed

import android.util.Log

/** App-wide log: info and errors under a tag. */
object AppLogger {
    /** The tag of the app's own log lines. */
    const val TAG = "Carrot"

    @JvmStatic fun info(tag: String, message: Any?) { Log.i(tag, message.toString()) }

    @JvmStatic fun verbose(tag: String, message: String) { Log.v(tag, message) }

    @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }

    @JvmStatic fun e(tag: String, message: String?) { Log.e(tag, message.toString()) }

    @JvmStatic fun debug(tag: String, message: String?) { Log.d(tag, message.toString()) }

    @JvmStatic fun log(message: String) { Log.d("Carrot", message) }

    @JvmStatic fun warn(tag: String, message: String?) { Log.w(tag, message.toString()) }

    @JvmStatic fun log(tag: String, message: String) { Log.d(tag, message) }

    @JvmStatic fun logError(tag: String, message: String) { Log.e(tag, message) }

    @JvmStatic fun logInfo(tag: String, message: String) { Log.i(tag, message) }

    @JvmStatic fun logDetailed(tag: String, message: String) { Log.v(tag, message) }

    @JvmField val instance: AppLogger = this

    /** Called in the form of a Kotlin default-argument bridge: instance, tag, message, error flag, mask, marker. */
    @JvmStatic fun log(logger: AppLogger, tag: String, message: String, isError: Boolean, mask: Int, marker: Any?) {
        Log.println(if (isError) Log.ERROR else Log.DEBUG, tag, message)
    }
    /** Called in the default-argument bridge form with a second tag: tag, sub-tag, message, error flag, mask, marker. */
    @JvmStatic fun logWarning(tag: String, subTag: String, message: String, isError: Boolean, mask: Int, marker: Any?) {
        Log.w(tag, "$subTag: $message")
    }

    @JvmStatic fun logError(tag: String, subTag: String, message: String, isError: Boolean, mask: Int, marker: Any?) {
        Log.e(tag, "$subTag: $message")
    }

    @JvmStatic fun logInfo(tag: String, subTag: String, message: String, isError: Boolean, mask: Int, marker: Any?) {
        Log.i(tag, "$subTag: $message")
    }

    /** The forms Java callers use (ImageStoreHelper): tag, message and a flag the log line ignores. */
    @JvmStatic fun logDebug(tag: String, message: String, flag: Boolean) { Log.d(tag, message) }

    @JvmStatic fun logWarning(tag: String, message: String, flag: Boolean) { Log.w(tag, message) }

    @JvmStatic fun logError(tag: String, message: String, flag: Boolean) { Log.e(tag, message) }

    @JvmStatic fun logMessage(tag: String, message: String) { Log.i(tag, message) }

    @JvmStatic fun logStackTrace(tag: String, trace: String) { Log.e(tag, trace) }

    /** The outcome of an HTTP exchange (HttpResult prints its kind, code and message). */
    @JvmStatic fun logResult(tag: String, result: Any?) { Log.d(tag, result.toString()) }
}
