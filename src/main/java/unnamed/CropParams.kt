package unnamed

import android.graphics.Matrix
import android.graphics.Rect

/**
 * 裁剪參數
 */
class CropParams(
    val cropBox: Rect,
    val cropX: Int,
    val cropY: Int,
    val width: Int,
    val height: Int,
    val matrix: Matrix
)
