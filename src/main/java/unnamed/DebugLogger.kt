package unnamed

import android.util.Log

/** Debug-level log of test values (e.g. the plug's LED state). */
object DebugLogger {
    @JvmStatic fun d(tag: String, value: Any?) { Log.d(tag, value.toString()) }
}
