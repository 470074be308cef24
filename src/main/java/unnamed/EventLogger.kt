package unnamed

import android.util.Log

/** Event log: each event goes to the log with its tag. */
object EventLogger {
    @JvmStatic val instance: EventLogger get() = this

    @JvmStatic
    fun log(tag: String, message: String = "") {
        Log.i(tag, message)
    }

    /** An app event (name, value), e.g. the push sound channel switched on or off. */
    @JvmStatic
    fun logEvent(name: String, value: String) {
        Log.i(name, value)
    }
}
