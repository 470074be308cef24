package unnamed

import android.util.Log

/** App-wide tagged logging (Logcat). */
object AppLogger {
    private const val TAG = "Carrot"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun debug(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    fun info(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }

    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
