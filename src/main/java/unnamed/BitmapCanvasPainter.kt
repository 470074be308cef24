/*
 * Defines the contract for painting a bitmap onto an Android Canvas. It holds abstract state for
 * the bitmap, target bounds, alpha, zoom and offsets, plus prepare, update and release hooks. The
 * default draw refreshes state through update, then hands the bitmap and bounds to MethodInvoker
 * for the canvas.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

abstract class BitmapCanvasPainter {
    abstract var bitmap: Bitmap

    abstract var bounds: RectF

    abstract var alpha: Float

    abstract var zoom: Float

    abstract var offsetX: Float

    abstract var offsetY: Float

    abstract fun prepare()

    open fun draw(canvas: Canvas) {
        // Runs first so that the bitmap and bounds read below are the values update left for this
        // frame.
        update()
        val image = bitmap
        val rect = bounds
        val method = MethodInvoker.drawMethod
        // 参数数组的长度与各参数的位置由运行时解码的字符串决定
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(765748211, byteArrayOf(-73), -775335265, -1888703514, 752734296, false).toInt() <= 5) 4 else 5
        )
        args[if (StringDecoder.decode(1270050055, 326596613, byteArrayOf(69), false).toInt() > 1) 1 else 0] = image
        args[if (StringDecoder.decode(byteArrayOf(18), -1866194436, -1576845923, false).toInt() > 0) 1 else 0] = null
        args[if (StringDecoder.decode(-1305112646, byteArrayOf(-119), -2115573096, false).toInt() > 3) 3 else 2] = rect
        args[if (StringDecoder.decode(538258462, byteArrayOf(15), 1381318215, 1000238142, false).toInt() <= 4) 3 else 4] = null
        MethodInvoker.invoke(canvas, method, *args)
    }

    abstract fun update()

    abstract fun release()
}
