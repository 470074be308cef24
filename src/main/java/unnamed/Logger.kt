package unnamed

import android.util.Log

/** App log: message under a tag, with the level given by the caller. */
object Logger {
    @JvmStatic val instance: Logger get() = this

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** A step of a flow worth noting (e.g. ServerAuth's security check starting). */
    @JvmStatic
    fun logEvent(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logEvent(logger: Logger, tag: String, message: String?, persist: Boolean, level: Int, marker: Any?) =
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag, message ?: "").let { }

    @JvmStatic
    fun logDebug(logger: Logger, tag: String, message: String?, persist: Boolean, level: Int, marker: Any?) =
        Log.println(Log.DEBUG, tag, message ?: "").let { }

    @JvmStatic
    fun logWarning(logger: Logger, tag: String, message: String?, persist: Boolean, level: Int, marker: Any?) =
        Log.println(Log.WARN, tag, message ?: "").let { }

    @JvmStatic fun d(tag: String, message: String) { Log.d(tag, message) }

    @JvmStatic
    fun d(logger: Logger, tag: String, message: String?, persist: Boolean, level: Int, marker: Any?) =
        Log.println(Log.DEBUG, tag, message ?: "").let { }

    @JvmStatic
    fun i(logger: Logger, tag: String, message: String?, persist: Boolean, level: Int, marker: Any?) =
        Log.println(Log.INFO, tag, message ?: "").let { }

    @JvmStatic fun logInfo(tag: String, message: String) { Log.i(tag, message) }

    @JvmStatic fun logWarning(tag: String, message: String) { Log.w(tag, message) }

    @JvmStatic fun logError(tag: String, message: String) { Log.e(tag, message) }

    /** Detail of a failed exchange (status, headers, body). */
    @JvmStatic fun logDetail(tag: String, message: String) { Log.d(tag, message) }

    /** The outcome of an HTTP exchange (HttpResult prints its kind, code and message). */
    @JvmStatic fun logResult(tag: String, result: Any?) { Log.d(tag, result.toString()) }

    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }

    @JvmStatic fun info(tag: String, message: String) { Log.i(tag, message) }

    @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }

    /** A resolved deep link, and the values read from it. */
    @JvmStatic fun logDeepLink(tag: String, message: String) { Log.i(tag, message) }

    @JvmStatic fun logValue(tag: String, message: String) { Log.i(tag, message) }
}
