/*
 * Holds process-wide mutable values that top-level code shares: a pending Uri, five StateHolder
 * text values that each start as an empty string, and two flags that start false. It also keeps
 * the formatter that formatDate uses.
 */
package unnamed

import android.net.Uri

import java.text.SimpleDateFormat
import java.util.Locale

private val dateFormat = SimpleDateFormat("", Locale.KOREA)

var pendingUri: Uri? = null

val firstTextValue = StateHolder("")

val secondTextValue = StateHolder("")

val thirdTextValue = StateHolder("")

val fourthTextValue = StateHolder("")

val fifthTextValue = StateHolder("")

var firstFlag = false

var secondFlag = false

// The time source, its conversion and the formatting are reached through index-based dispatchers.
fun formatDate(): String {
    // The three steps feed into each other: current millis, then adjusted millis, then the
    // formatted text. Each cast throws if a dispatcher returns a different type.
    val todayMillis = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.TIME_MILLIS, arrayOf<Any?>()) as Long
    val dateMillis = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.TIME_ADJUST, arrayOf<Any?>(todayMillis)) as Long
    return FormatCallDispatcher.dispatch(dateFormat, FormatCallDispatcher.DATE_FORMAT, arrayOf<Any?>(dateMillis)) as String
}
