/*
 * Holds shared constant strings, and label is recomputed through STLaxm.STLayd on every read
 * instead of being stored.
 */
package unnamed

object AppConstants {

    const val emptyText: String = ""

    const val emptyValue: String = ""

    val label: String
        get() = STLaxm.STLayd(-757112829, byteArrayOf(), 810871338, -2010767982, false)
}
