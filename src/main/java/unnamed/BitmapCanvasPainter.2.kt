/*
 * Builds a ground sprite whose bitmap comes from a drawable resource and whose position and size
 * come from the screen dimensions in settings. The constructor decodes the bitmap, computes
 * position and height from settings, derives width from the bitmap's aspect ratio, and builds the
 * bounds rectangle from those values. After that the getters and setters only read or replace
 * single fields.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF

class GroundSprite(
    context: Context,
    private val settings: Size2,
) : SpriteBase() {
    private var bitmap: Bitmap =
        BitmapFactory.decodeResource(
            context.resources,
            DrawableIds.spriteRes,
            ObstacleFactory.defaultOptions,
        )

    /**
     * With settings of 1000 by 500, x = 200 + 8.9 = 208.9 and y = 316.
     */
    private var x: Float = settings.width * 0.2f + settings.height * 0.0178f
    private var y: Float = settings.height * 0.632f

    /**
     * Must come after bitmap is decoded. A tall bitmap gives a ratio below 1.
     */
    private val aspectRatio: Float = bitmap.width.toFloat() / bitmap.height

    private var strokeWidth: Float = settings.height * 0.007f

    /**
     * getAlpha() returns strokeWidth, so this line relies on strokeWidth being initialized above
     * it; moved earlier, it would read 0f. With height 500 and a 2:1 bitmap, width = 3.5 * 2 = 7.
     */
    private var width = getAlpha() * aspectRatio

    /**
     * Built once from the values above as left x, top y, right x + width, bottom y + strokeWidth.
     * The offset, zoom and alpha setters do not rebuild it, so a caller that moves or resizes the
     * sprite must also pass new bounds to setBounds.
     */
    private var bounds = RectF(getOffsetX(), getOffsetY(), getOffsetX() + getZoom(), getOffsetY() + getAlpha())

    override fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    override fun getBitmap(): Bitmap = bitmap

    override fun getOffsetX(): Float = x

    override fun setOffsetX(value: Float) {
        x = value
    }

    override fun getOffsetY(): Float = y

    override fun setOffsetY(value: Float) {
        y = value
    }

    override fun getZoom(): Float = width

    override fun setZoom(value: Float) {
        width = value
    }

    override fun getAlpha(): Float = strokeWidth

    override fun setAlpha(value: Float) {
        strokeWidth = value
    }

    override fun getBounds(): RectF = bounds

    override fun setBounds(value: RectF) {
        bounds = value
    }

    override fun prepare() {}

    override fun reset() {}

    override fun release() {}
}
