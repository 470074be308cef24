package unnamed

import android.util.Log

/** Log of the firmware update (DFU) steps: tag, message, whether to keep it, and its log level. */
object DfuLogger {
    @JvmStatic
    fun log(tag: String, message: String?, persist: Boolean = false, level: Int = Log.INFO, throwable: Throwable? = null) {
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag, message ?: "")
        if (throwable != null) Log.println(Log.ERROR, tag, Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun logWithThrowable(tag: String, message: String?, persist: Boolean = false, level: Int = Log.ERROR, throwable: Throwable? = null) =
        log(tag, message, persist, level, throwable)
}
