/*
 * Each applyTo call adds velocity to offset and shifts the painter's offsetY by it, capped at
 * maxOffset. It then moves the bounds' top to match.
 */
package unnamed

interface ScrollAnchor {
    var offset: Float
    var velocity: Float
    fun applyTo(painter: BitmapCanvasPainter, maxOffset: Float) {
        offset += velocity
        painter.offsetY = (painter.offsetY + offset).coerceAtMost(maxOffset)
        painter.bounds.apply {
            top = painter.offsetY
            bottom = painter.offsetY + painter.alpha
        }
    }
}
