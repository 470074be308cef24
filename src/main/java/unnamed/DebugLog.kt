/*
 * Every line goes to logcat. While enabled is true, a time-stamped copy is also written through
 * one shared SessionLogger built from file on first use.
 */
package unnamed

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Debug session log, written only while debug logging is enabled. */
object DebugLog {
    @JvmStatic var enabled: Boolean = false
    @JvmStatic var file: File? = null
    private var session: SessionLogger? = null

    @JvmStatic fun isEnabled(): Boolean = enabled

    /**
     * The first call stores the logger in session, and later calls reuse it. Assigning file
     * afterwards does not change where lines go.
     */
    @JvmStatic fun logger(): SessionLogger = session ?: SessionLogger(file).also { session = it }

    @JvmStatic fun writer(): SessionLogger = logger()

    /** Time stamp put before each line. */
    @JvmStatic fun prefix(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
        // Logcat gets the line regardless of enabled. The file copy reads, for example, "<prefix>
        // [BLE] scan" for tag "BLE" and message "scan".
        if (enabled) logger().write("${prefix()} [$tag] $message")
    }

    @JvmStatic fun error(message: String?) { Log.e("DebugLog", message ?: ""); if (enabled) logger().write("${prefix()} E $message") }

    @JvmStatic fun warn(message: String?) { Log.w("DebugLog", message ?: ""); if (enabled) logger().write("${prefix()} W $message") }
}
