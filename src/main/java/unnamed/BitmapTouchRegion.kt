/*
 * Pairs a bitmap and three float factors with a predicate over two RectF values.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF

class BitmapTouchRegion(
    val bitmap: Bitmap,
    val topFactor: Float,
    val heightFactor: Float,
    val widthFactor: Float,
    val isTouched: (RectF, RectF) -> Boolean,
)
