package unnamed

import android.util.Log

/** Log of the SafeOn push calls (PushManager): a line, a failure (text or HttpResult), or an exception trace. */
object LogHelper {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logFailure(tag: String, failure: Any?) {
        Log.w(tag, failure.toString())
    }

    fun logException(tag: String, trace: String) {
        Log.e(tag, trace)
    }
}
