package unnamed

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Formats of dates and counts shown or sent by the app (a new instance each call: SimpleDateFormat is not thread-safe). */
object FormatFactory {
    /** Date with separators, e.g. 2024-05-01. */
    fun createDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)

    /** Date without separators, e.g. 20240501 (the form sent to the server). */
    fun createPlainDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)

    /** Full time stamp for logs. */
    fun createPatternFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.KOREA)

    /** Counts with thousands separators. */
    fun createCountFormat(): DecimalFormat = DecimalFormat("#,###")
}
