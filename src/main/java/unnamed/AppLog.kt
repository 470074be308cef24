package unnamed

import android.util.Log

/** Tagged log lines of the SWP service and its helpers. */
object AppLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
