/*
 * Builds new formatter instances on every call: a grouped integer format and Korean-locale date
 * formats. FormatFactory forwards to the top-level functions, so callers never share one instance.
 */
package unnamed

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun createCountFormat(): DecimalFormat {
    // Groups thousands and shows no fraction digits, so 1234567.6 formats as 1,234,568 when the
    // separator is a comma.
    return DecimalFormat("#,###")
}

fun createDateFormat(): SimpleDateFormat {
    return SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
}

fun createPlainDateFormat(): SimpleDateFormat {
    return SimpleDateFormat("", Locale.KOREA)
}

fun createEmptyDateFormat(): SimpleDateFormat {
    return SimpleDateFormat("", Locale.KOREA)
}

/** The formats above under the names TimeUtils and NumberFormatter call. */
object FormatFactory {
    fun createCountFormat(): DecimalFormat = unnamed.createCountFormat()

    fun createDateFormat(): SimpleDateFormat = unnamed.createDateFormat()

    fun createPlainDateFormat(): SimpleDateFormat = unnamed.createPlainDateFormat()

    /**
     * Forwards to createEmptyDateFormat even though the names differ.
     */
    fun createPatternFormat(): SimpleDateFormat = createEmptyDateFormat()
}
