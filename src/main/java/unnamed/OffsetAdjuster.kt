package unnamed

interface OffsetAdjuster {
    var offset: Float
    var step: Float

    // Advances the offset by one step and shifts the painter and its bounds by it.
    fun applyLayout(painter: BitmapCanvasPainter) {
        offset += step
        painter.offsetX += offset
        val bounds = painter.bounds
        bounds.left = painter.offsetX
        bounds.right = painter.offsetX + painter.zoom
    }
}
