package unnamed

import android.graphics.Bitmap
import android.graphics.Point
import com.google.mlkit.vision.text.Text

/** Bounds of a crop of the frame. */
data class CropData(val left: Int, val top: Int, val width: Int, val height: Int)

/** The box around a block's corner points, with a margin of a tenth of its height when [withMargin]. */
fun computeCropData(corners: Array<Point>, withMargin: Boolean): CropData {
    val left = corners.minOf { it.x }
    val top = corners.minOf { it.y }
    val right = corners.maxOf { it.x }
    val bottom = corners.maxOf { it.y }
    val margin = if (withMargin) (bottom - top) / 10 else 0
    return CropData(left - margin, top - margin, right - left + 2 * margin, bottom - top + 2 * margin)
}

/** The part of [bitmap] inside [crop] (clamped to the bitmap), or null when nothing is left. */
fun cropBitmap(bitmap: Bitmap, crop: CropData, recycleSource: Boolean): Bitmap? {
    val left = crop.left.coerceIn(0, bitmap.width)
    val top = crop.top.coerceIn(0, bitmap.height)
    val width = crop.width.coerceAtMost(bitmap.width - left)
    val height = crop.height.coerceAtMost(bitmap.height - top)
    if (width <= 0 || height <= 0) return null
    val cropped = Bitmap.createBitmap(bitmap, left, top, width, height)
    if (recycleSource) bitmap.recycle()
    return cropped
}

/** Reads again the largest block of the frame on its own and keeps its digits when they make a card number. */
fun TextResultHolder.extractLargestText(bitmap: Bitmap, blocks: List<Text.TextBlock>): String? {
    val largest = blocks.maxByOrNull { (it.boundingBox?.width() ?: 0) * (it.boundingBox?.height() ?: 0) } ?: return null
    val corners = largest.cornerPoints ?: return null
    val cropped = cropBitmap(bitmap, computeCropData(corners, false), false) ?: return null
    return try {
        getRepository().recognize(cropped).filter { it.isDigit() }.takeIf { it.length == 15 || it.length == 16 }
    } catch (e: Exception) {
        null
    } finally {
        cropped.recycle()
    }
}
