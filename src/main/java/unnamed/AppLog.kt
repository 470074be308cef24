package unnamed

import android.util.Log

/** App log under a tag; lines also go to the debug session log while it is on. */
object AppLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
        if (DebugLog.isEnabled()) DebugLog.writer().write("${DebugLog.prefix()} [$tag] $message")
    }

    /** A debug line under the app's own tag. */
    @JvmStatic
    fun d(message: String) {
        Log.d("AppLog", message)
    }

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
