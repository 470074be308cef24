/*
 * Extends the bitmap painter with a PlayerState, a reset hook and a per-frame prepareFrame step,
 * and also acts as a ScrollAnchor. Its draw refreshes state through update and then prepareFrame,
 * then hands the bitmap and bounds to MethodInvoker for the canvas.
 */
package unnamed

import android.graphics.Canvas
import com.ralvivo.flappyfrog.PlayerState

abstract class PlayerCanvasPainter : BitmapCanvasPainter(), ScrollAnchor {
    abstract var playerState: PlayerState

    abstract fun reset()

    abstract fun prepareFrame()

    open override fun draw(canvas: Canvas) {
        update()
        // Runs after update and before bitmap and bounds are read, so the invoke below sees the
        // frame state that both steps left.
        prepareFrame()
        val image = bitmap
        val rect = bounds
        val method = MethodInvoker.drawMethod
        // 参数数组的长度与各参数的位置由运行时解码的字符串决定
        val args = arrayOfNulls<Any>(
            if (StringDecoder.decode(byteArrayOf(-117), 31501920, -1761247075, 937129348, -1686853138, false).toInt() <= 5) 4 else 5
        )
        args[if (StringDecoder.decode(byteArrayOf(-89), 658131351, -552732648, false).toInt() > 1) 1 else 0] = image
        args[if (StringDecoder.decode(1158631552, -906401340, byteArrayOf(-104), 877645953, 390387640, false).toInt() > 0) 1 else 0] = null
        args[if (StringDecoder.decode(1494650426, byteArrayOf(69), 173875382, 1054341491, 618590019, false).toInt() > 1) 2 else 1] = rect
        args[if (StringDecoder.decode(-1044217373, -364330859, 309111535, 741680974, byteArrayOf(), false).toInt() <= 4) 3 else 4] = null
        MethodInvoker.invoke(canvas, method, *args)
    }

    /**
     * Forwards unchanged to ScrollAnchor's applyTo with the same painter and scale.
     */
    override fun applyTo(canvasPlayer: BitmapCanvasPainter, scale: Float) = super.applyTo(canvasPlayer, scale)
}
