package unnamed

import com.google.mlkit.vision.text.Text

/**
 * Decides whether a line is kept by the number of digits in its text.
 */
internal object DigitLineFilter : (Text.Line) -> Boolean {

    override fun invoke(line: Text.Line): Boolean {
        val tmp = if (STLaxm.STLayj(-984695509, -516790989, -1034802392, byteArrayOf(), -248050200, false).toInt() > 1) 1 else 0
        val text = buildString {
            for (i in tmp until line.text.length) {
                if (line.text[i].isDigit()) append(line.text[i])
            }
        }
        val minDigits = if (STLaxm.STLayd(1014775450, byteArrayOf(75), -1453419802, -255371456, false).toInt() > 3) 4 else 3
        val baseline = STLaxm.STLayd(-634264709, byteArrayOf(-44), -1708106691, -1854669621, false).toInt() > 0
        val divertor = STLaxm.STLayj(-984695509, -516790989, -1034802392, byteArrayOf(), -248050200, false).toInt() > 1
        return if (text.length >= minDigits) baseline else divertor
    }
}
