package unnamed

import android.util.Log

/**
 * Log of the Remote Config results (FetchResultLogger). Called in the form of a Kotlin default-argument
 * bridge: the instance, tag, message, an error flag, the mask of defaulted arguments, and a marker.
 */
object ConfigLogger {
    val instance: ConfigLogger get() = this

    fun log(logger: ConfigLogger, tag: String, message: String, isError: Boolean, mask: Int, marker: Any?) {
        Log.println(if (isError) Log.ERROR else Log.DEBUG, tag, message)
    }
}
