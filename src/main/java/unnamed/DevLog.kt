package unnamed

import android.util.Log

/** Dev-mode log: to logcat and, while dev mode runs, to the day's log file (DevLogger). */
object DevLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
        DevLogger.setAttribute("D/$tag", message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
        DevLogger.setAttribute("E/$tag", message)
    }
}
