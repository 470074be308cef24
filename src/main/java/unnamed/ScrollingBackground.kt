/*
 * Draws a horizontally scrolling background strip across the lower part of the screen by cropping
 * a moving window out of one bitmap. Two source rectangles, front and back, are drawn into the
 * same destination bounds. While the game is in PLAY, applyLayout shifts both by pixelShift, and
 * draw calls update first, so the scroll advances once per drawn frame. prepare restores the
 * starting windows and speed, while release changes pixelShift.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.ralvivo.flappyfrog.GameState
import com.ralvivo.flappyfrog.GameView

class ScrollingBackground(context: Context, size: Size2) :
    BitmapCanvasPainter(), OffsetAdjuster {

    var posX = 0f
    override var step = 0f
    override var bitmap: Bitmap = BitmapFactory.decodeResource(
        context.resources,
        AppResources.DrawableIds.BACKGROUND,
        ObstacleFactory.defaultOptions
    )
    /**
     * With a 1080x1920 size, posY is 1190.4 and height is 729.6, so the strip fills the bottom 38%
     * of the screen.
     */
    var posY: Float = size.height * Companion.POS_Y_RATIO
    var width: Float = size.width.toFloat()
    var height: Float = size.height * 0.38f
    /**
     * Depends on declaration order: offsetX, offsetY, zoom and alpha read posX, posY, width and
     * height, which are initialised above. Moving bounds earlier would make it read zeros.
     */
    override var bounds =
        RectF(offsetX, offsetY, offsetX + zoom, offsetY + alpha)

    /**
     * scaledWidth is a crop width with the same aspect ratio as bounds, so the bitmap is not
     * stretched. With width 1080, height 729.6 and a 500 px tall bitmap, scale is about 1.48 and
     * scaledWidth is 740.
     */
    val scale = zoom / alpha
    val scaledWidth = (bitmap.height * scale).toInt()

    /**
     * Once frontRect.left passes this value, the front window's right edge runs past the bitmap's
     * width, and the back window is moved and drawn too; a 2000 px wide bitmap gives 1260 in the
     * example.
     */
    var wrapThreshold = bitmap.width - scaledWidth

    var frontRect = Rect(0, 0, scaledWidth, bitmap.height)
    /**
     * The back window starts one crop width to the left of the front window, ready to follow it.
     */
    var backRect = Rect(-scaledWidth, 0, 0, bitmap.height)

    /**
     * Speed scales with bitmap and screen size: 500 / 729.6 * 1920 * 0.008 is about 10.5, so
     * pixelShift becomes 10 pixels per frame.
     */
    val baseSpeed = bitmap.height / alpha * size.height * 0.008f
    override var offset: Float = baseSpeed
    var pixelShift = offset.toInt()

    override var offsetX: Float get() = posX
        set(value) { posX = value }

    override var offsetY: Float get() = posY
        set(value) { posY = value }

    override var zoom: Float get() = width
        set(value) { width = value }

    override var alpha: Float get() = height
        set(value) { height = value }

    /**
     * Scrolling happens only in GameState.PLAY; in any other state both rectangles stay where they
     * are.
     */
    override fun update() {
        when (GameView.gameState) {
            GameState.PLAY -> applyLayout(this)
            else -> { }
        }
    }

    override fun release() {
        // Replaces pixelShift with 0 or 1 depending on a parsed value; prepare later restores it
        // from baseSpeed.
        pixelShift = if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) <= 1) 0 else 1
    }

    /**
     * Restores the starting layout, with the front window ending at scaledWidth and the back
     * window spanning from -scaledWidth, then resets the speed to baseSpeed.
     */
    override fun prepare() {
        Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false))
        frontRect.left = if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) > 1) 1 else 0
        frontRect.right = scaledWidth
        Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false))
        backRect.left = -scaledWidth
        backRect.right = if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) <= 1) 0 else 1
        offset = baseSpeed
        pixelShift = offset.toInt()
    }

    override fun draw(canvas: Canvas) {
        update()

        // Drawing goes through MethodCalls; argument positions come from decoded values.
        val method = MethodCalls.DRAW_BITMAP
        val argCount = Integer.parseInt(StringDecoder.decode(-1238757883, 1884746381, 1994204762, byteArrayOf(), 974088067, false))
        val args = arrayOfNulls<Any>(if (argCount > 3) 4 else 3)
        // The bitmap, the source window, bounds and a null fourth argument fill the array, and
        // parsed values decide each slot index.
        args[if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) > 1) 1 else 0] = bitmap
        args[if (Integer.parseInt(StringDecoder.decode(-478360338, 789575043, -1501780513, -229515857, byteArrayOf(), false)) > 0) 1 else 0] = frontRect
        args[if (Integer.parseInt(StringDecoder.decode(-1249197739, -1819045908, 1959265118, byteArrayOf(15), false)) > 3) 3 else 2] = bounds
        args[if (Integer.parseInt(StringDecoder.decode(-920415930, byteArrayOf(72), 1061489232, -523154150, false)) > 2) 3 else 2] = null
        MethodCalls.call(canvas, method, args)

        // Uses the same test as applyLayout, so the back window is drawn only while it is also
        // being moved.
        if (frontRect.left > wrapThreshold) {
            val backArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-1238757883, 1884746381, 1994204762, byteArrayOf(), 974088067, false)) > 3) 4 else 3
            )
            backArgs[if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) > 1) 1 else 0] = bitmap
            backArgs[if (Integer.parseInt(StringDecoder.decode(-478360338, 789575043, -1501780513, -229515857, byteArrayOf(), false)) > 0) 1 else 0] = backRect
            backArgs[if (Integer.parseInt(StringDecoder.decode(-1249197739, -1819045908, 1959265118, byteArrayOf(15), false)) > 1) 2 else 1] = bounds
            backArgs[if (Integer.parseInt(StringDecoder.decode(-920415930, byteArrayOf(72), 1061489232, -523154150, false)) <= 2) 2 else 3] = null
            MethodCalls.call(canvas, method, backArgs)
        }
    }

    override fun applyLayout(painter: BitmapCanvasPainter) {
        Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false))
        // Both edges move together, which keeps the window exactly scaledWidth wide.
        frontRect.left += pixelShift
        frontRect.right += pixelShift
        if (frontRect.left > wrapThreshold) {
            backRect.left += pixelShift
            backRect.right += pixelShift
        }

        // When the front window's left edge passes the bitmap width that BitmapCalls returns, both
        // windows go back to their starting positions, so the rectangle coordinates never grow
        // without limit.
        if (frontRect.left > (BitmapCalls.call(bitmap, BitmapCalls.GET_WIDTH,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) > 1) 1 else 0)) as Int)) {
            frontRect.left = if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) > 1) 1 else 0
            frontRect.right = scaledWidth
            backRect.left = -scaledWidth
            backRect.right = if (Integer.parseInt(StringDecoder.decode(62386023, -634830517, 309102466, byteArrayOf(44), false)) <= 1) 0 else 1
        }
    }

    companion object{
        const val POS_Y_RATIO = 0.62f
    }
}
