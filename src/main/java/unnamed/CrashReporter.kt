package unnamed

import android.util.Log

/** Records a non-fatal error of the trip and BBI code (the crash-report service is not in this build: the log). */
object CrashReporter {
    fun report(error: Throwable) {
        Log.e("CrashReporter", error.message, error)
    }
}
