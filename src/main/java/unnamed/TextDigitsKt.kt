/*
 * Finds the first ML Kit text block that looks like a short slash-separated value, crops the
 * bitmap to its corner points and reads the crop again through the repository.
 */
package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.text.Text

// Returns the text read from the matching block's crop only when it holds exactly four digits.
fun TextResultHolder.recognizeDigits(
    bitmap: Bitmap,
    blockList: List<Text.TextBlock>
): String? {
    val textBlock = findCandidateBlock(blockList) ?: return null
    return try {
        val bounds = textBlock.cornerPoints ?: return null
        val crop = computeCropData(bounds, false)
        val cropped = cropBitmap(bitmap, crop, false) ?: return null

        val raw = getRepository().recognize(cropped)
        cropped.recycle()
        val digitsOnly = raw.filter { it.isDigit() }

        // Only digits are counted, but the raw text is returned, so "12/25" yields "12/25" with
        // its slash.
        if (digitsOnly.length == 4) raw else null
    } catch (e: Throwable) {
        null
    }
}

/**
 * A block qualifies only when it is a single line of 3 to 5 characters containing '/', such as
 * "1/23". The result is null when no block matches.
 */
private fun findCandidateBlock(blocks: List<Text.TextBlock>): Text.TextBlock? {
    return blocks.firstOrNull { block ->
        block.text.contains('/') &&
            !block.text.contains("\n") &&
            block.text.length in 3..5
    }
}
