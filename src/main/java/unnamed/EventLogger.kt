package unnamed

import android.util.Log

/** Event log of the BBI/plug pipeline: each event goes to the log with its tag. */
object EventLogger {
    @JvmStatic val instance: EventLogger get() = this

    @JvmStatic
    fun log(tag: String, message: String = "") {
        Log.i(tag, message)
        if (DebugLog.isEnabled()) DebugLog.writer().write("${DebugLog.prefix()} [$tag] $message")
    }

    /** Call form of log(tag, message, persist, level) with the defaults mask and marker. */
    @JvmStatic
    fun logEvent(logger: EventLogger, tag: String, message: String?, persist: Boolean, level: Int, marker: Any?) {
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), tag, message ?: "")
    }

    /** An app event (name, value), e.g. the push sound channel switched on or off. */
    @JvmStatic
    fun logEvent(name: String, value: String) {
        Log.i(name, value)
    }
}
