/*
 * Converts durations to milliseconds and finds day boundaries in the default time zone by shifting
 * UTC instants with one offset read at initialization. Formatting is delegated to FormatFactory.
 * The TimeUtils object forwards to the top-level functions, so callers can use either form.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

const val MILLIS_PER_SECOND = 1000L
const val MILLIS_PER_MINUTE = 60_000L
const val MILLIS_PER_HOUR = 3_600_000L
const val MILLIS_PER_DAY = 86_400_000L

/**
 * Read once, so a later change of the default zone is not seen, and rawOffset leaves out any
 * daylight saving shift.
 */
@JvmField
val DEFAULT_ZONE_OFFSET: Int = TimeZone.getDefault().rawOffset

/**
 * The Int is widened to Long before multiplying, so large counts do not overflow Int; 90 gives
 * 90,000.
 */
fun secondsToMillis(seconds: Int): Long {
    return seconds * MILLIS_PER_SECOND
}

/**
 * Sub-millisecond fractions are truncated toward zero: 1.2345 gives 1234.
 */
fun secondsToMillisFraction(seconds: Double): Long {
    return (seconds * MILLIS_PER_SECOND.toDouble()).toLong()
}

fun minutesToMillis(minutes: Int): Long {
    return minutes * MILLIS_PER_MINUTE
}

fun hoursToMillis(hours: Int): Long {
    return hours * MILLIS_PER_HOUR
}

fun daysToMillis(days: Int): Long {
    return days * MILLIS_PER_DAY
}

fun currentMillis(): Long {
    return System.currentTimeMillis()
}

fun formatNow(): String {
    return formatTimestampPattern(System.currentTimeMillis())
}

// Number of whole days since the epoch in the default time zone
fun toEpochDay(timestampMillis: Long): Long {
    // With a +9h offset (32,400,000), 54,000,000 becomes 86,400,000 and so day 1, although it is
    // still day 0 in UTC.
    return (timestampMillis + DEFAULT_ZONE_OFFSET) / MILLIS_PER_DAY
}

fun dayOfWeek(timestampMillis: Long): Int {
    val calendar = Calendar.getInstance(Locale.KOREA)
    calendar.timeInMillis = timestampMillis
    return calendar[Calendar.DAY_OF_WEEK]
}

// Local midnight of the given instant, expressed in UTC milliseconds
fun startOfDay(timestampMillis: Long): Long {
    val localOffset = timestampMillis + DEFAULT_ZONE_OFFSET
    val midnightOffset = localOffset - (localOffset % MILLIS_PER_DAY)
    return midnightOffset - DEFAULT_ZONE_OFFSET
}

fun startOfNextDay(timestampMillis: Long): Long {
    return startOfDay(timestampMillis) + MILLIS_PER_DAY
}

fun formatTimestamp(timestampMillis: Long): String {
    return FormatFactory.createDateFormat().format(timestampMillis)
}

fun formatTimestampChecked(timestampMillis: Long): String {
    return FormatFactory.createPlainDateFormat().format(timestampMillis)
}

fun formatTimestampPattern(timestampMillis: Long): String {
    return FormatFactory.createPatternFormat().format(timestampMillis)
}

/** The same conversions under the TimeUtils name its Kotlin callers use. */
object TimeUtils {
    /**
     * Each member forwards unchanged; the package prefix keeps it from calling itself.
     */
    fun secondsToMillis(seconds: Int): Long = unnamed.secondsToMillis(seconds)

    fun fractionalSecondsToMillis(seconds: Double): Long = secondsToMillisFraction(seconds)

    fun minutesToMillis(minutes: Int): Long = unnamed.minutesToMillis(minutes)

    fun toEpochDay(timestampMillis: Long): Long = unnamed.toEpochDay(timestampMillis)

    fun daysToMillis(days: Int): Long = unnamed.daysToMillis(days)

    fun dayOfWeek(timestampMillis: Long): Int = unnamed.dayOfWeek(timestampMillis)

    fun startOfDay(timestampMillis: Long): Long = unnamed.startOfDay(timestampMillis)

    fun startOfNextDay(timestampMillis: Long): Long = unnamed.startOfNextDay(timestampMillis)

    /** The day key of the pedometer's rows ("yyyy-MM-dd", as toCalendarDay splits it). */
    fun formatDate(timestampMillis: Long): String = formatTimestamp(timestampMillis)
}
