package unnamed

import android.text.TextUtils

/**
 * Tests a chunk with TextUtils.isDigitsOnly and a blank check.
 */
internal object DigitsOnlyCheck : (String) -> Boolean {

    override fun invoke(value: String): Boolean {
        val nonBlankResult = if (STLaxm.STLayh(1103453606, byteArrayOf(-124), -1155732566, 179806866, -762109538, false).toInt() > 0) true else false
        val blankResult = STLaxm.STLayb(2011910458, -1412466039, byteArrayOf(21), false).toInt() > 1

        val isDigitsOnly = TextUtils.isDigitsOnly(value)
        val isNotBlank = value.isNotBlank()
        val result = if (isNotBlank) nonBlankResult else blankResult

        return if (isDigitsOnly && result) nonBlankResult else blankResult
    }
}
