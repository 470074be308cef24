package unnamed

import android.util.Log

/** Log of the push library's results (PushEventHandler). */
object PushLogger {
    fun log(tag: String, message: Any?) {
        Log.d(tag, message.toString())
    }
}
