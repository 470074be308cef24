/*
 * Formats an integer with the count format that FormatFactory creates on each call.
 */
package unnamed

fun formatNumber(number: Int): String {
    val f = FormatFactory.createCountFormat()

    return f.format(number.toInt())
}
