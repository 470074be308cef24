/*
 * Moves a bitmap sprite horizontally while the game is in PLAY by passing itself to applyLayout,
 * and puts it back at its start once it passes far off the left edge. alpha exposes the sprite's
 * height and zoom its width. prepare restores the initial offset and position, and release sets
 * the offset to zero.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF

import com.ralvivo.flappyfrog.GameState
import com.ralvivo.flappyfrog.GameView

class FrogSprite2(context: Context, size: Size2) : BitmapCanvasPainter(), OffsetAdjuster {
    override var bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, ResourceIds.DrawableIds.foreground)

    /**
     * With a 1000 by 2000 size, the sprite starts at x 1000, wraps once x is below -2500, and
     * begins with offset -8.
     */
    val startX = size.width * 1.0f
    val minX = size.width * -2.5f
    val initialStep = size.height * -0.004f

    override var offset = initialStep
    override var step = 0f

    private var x = 0f
    private var y = size.height * 0.05f

    override var offsetX: Float
        get() = x
        set(value) { x = value }

    override var offsetY: Float
        get() = y
        set(value) { y = value }

    private var height = size.height * 0.2f
    override var alpha: Float
        get() = height
        set(value) { height = value }

    private var width = height * 4.3f
    override var zoom: Float
        get() = width
        set(value) { width = value }

    /**
     * Computed once from the starting values. Afterwards only left and right are refreshed, by
     * resetPosition.
     */
    override var bounds = RectF(offsetX, offsetY, offsetX + zoom, offsetY + alpha)

    // Moves the sprite back to its start position and keeps the bounds in sync.
    private fun resetPosition() {
        x = startX
        bounds.left = x
        bounds.right = x + width
    }

    override fun update() {
        if (GameView.shared.gameState == GameState.PLAY) {
            applyLayout(this)
        }

        // This check runs in every game state, not just PLAY.
        if (x < minX) {
            resetPosition()
        }
    }

    override fun release() {
        offset = 0f
    }

    override fun prepare() {
        offset = initialStep
        resetPosition()
    }
}
