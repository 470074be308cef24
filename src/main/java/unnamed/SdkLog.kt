package unnamed

import android.util.Log

/** The log line that the service's receiver teardown writes when unregistering fails. */
object SdkLog {
    fun nelo2(tag: String, message: String?) {
        Log.w(tag, message.orEmpty())
    }
}
