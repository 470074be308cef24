package unnamed

import android.util.Log

/** App log: message under a tag, with the level given by the caller. */
object Logger {
    @JvmStatic val instance: Logger get() = this

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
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
}
