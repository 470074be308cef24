package unnamed

import com.google.mlkit.vision.text.Text

/**
 * Splits the line's text into chunks.
 */
internal object LineSplitter : (Text.Line) -> List<String> {

    override fun invoke(line: Text.Line) = line.text.split(
        STLaxm.STLaxz(byteArrayOf(-18), 1348867963, -63043084, false)
    )
}
