package unnamed

import android.util.Log

/** General tagged logging. */
object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
