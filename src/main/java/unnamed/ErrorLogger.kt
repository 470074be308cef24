package unnamed

import android.util.Log

/** Error log: a message under a tag, or a throwable with its stack trace. */
object ErrorLogger {
    @JvmStatic fun log(tag: String, message: String) { Log.e(tag, message) }

    @JvmStatic fun printError(error: Throwable) { Log.e("ErrorLogger", Log.getStackTraceString(error)) }
}
