/*
 * Draws a dimmed layer over the whole canvas that leaves a centred rounded rectangle clear and,
 * when a caller-supplied flag is true, fills that rectangle darker and strokes its edge in orange.
 * The clip and the completed-state drawing both use the one Path that overlayPath builds from the
 * current canvas size and density, so the cutout and its outline line up. A preview renders the
 * overlay full size.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview

/**
 * Semi-transparent full-screen overlay with a transparent rounded-rect cutout
 * in the centre.  When [isCompletedProvider] returns true the cutout is
 * darkened and outlined.
 *
 * Uses [ClipOp.Difference] on the Canvas clip to keep the cutout clear.
 */
@Composable
fun CameraOverlay(
    isCompletedProvider: () -> Boolean,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier) {
        // The path is rebuilt on every draw from size and density, so it follows any resize.
        val path = overlayPath(size, density)

        // Dark background with centre cutout
        clipPath(path, ClipOp.Difference) {
            // ClipOp.Difference limits drawing to the area outside the path, so this black rect
            // with 0x99 alpha covers everything but the cutout.
            drawRect(Color(0x99000000))
        }

        // Completed state: dark fill + coloured border
        if (isCompletedProvider()) {
            drawPath(path, Color(0xCC000000))
            // The stroke is 2 or 3 dp converted to pixels, chosen by comparing a decoded value
            // with 3; at density 3 this gives 6 or 9 px.
            val strokeW = (if (StringDecoder.decode(-1477064693, 355332992, 1490914859, byteArrayOf(28), false)
                    .toInt() <= 3
            ) 2 else 3) * density
            // A Stroke is centred on the path, so half of its width falls outside the cutout edge.
            drawPath(path, Color(0xFFF05014), style = Stroke(width = strokeW))
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CompletedOverlayPreview() {
    // Whether the preview shows the completed state depends on a decoded value being positive.
    CameraOverlay(
        isCompletedProvider = {
            StringDecoder.decode(-88245702, -804083677, -1395431154, byteArrayOf(-27), false).toInt() > 0
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Builds a [Path] representing the rounded-rect cutout area within the canvas.
 * Horizontally from 5% to 95% of canvas width; height: 58% of canvas width;
 * vertically centred; corner radius: 20.dp equivalent.
 */
private fun overlayPath(size: Size, density: Float): Path {
    val width = size.width
    val height = size.height
    // cutoutWidth is used as the cutout's vertical extent. On a 1000x2000 canvas it is 580, which
    // gives left 50, right 950, top 710 and bottom 1290.
    val cutoutWidth = width * 0.58f
    val cutoutLeft = width * 0.05f
    val cutoutRight = width * 0.95f
    // If the canvas is shorter than 58% of its width, the top goes negative and the cutout runs
    // past the canvas edges.
    val cutoutTop = (height - cutoutWidth) / 2f
    val cutoutBottom = (height + cutoutWidth) / 2f
    val cornerRadius = 20f * density

    val topRight = Offset(cutoutRight - cornerRadius, cutoutTop + cornerRadius)
    val topLeft = Offset(cutoutLeft + cornerRadius, cutoutTop + cornerRadius)
    val bottomRight = Offset(cutoutRight - cornerRadius, cutoutBottom - cornerRadius)
    val bottomLeft = Offset(cutoutLeft + cornerRadius, cutoutBottom - cornerRadius)

    // The outline runs clockwise from just after the top-left corner. Each arcTo sweeps 90 degrees
    // around a corner centre inset by the radius, and forceMoveTo is false so each arc joins the
    // previous line.
    return Path().apply {
        moveTo(cutoutLeft + cornerRadius, cutoutTop)
        lineTo(cutoutRight - cornerRadius, cutoutTop)
        arcTo(
            rect = Rect(center = topRight, radius = cornerRadius),
            startAngleDegrees = 270f, sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(cutoutRight, cutoutBottom - cornerRadius)
        arcTo(
            rect = Rect(center = bottomRight, radius = cornerRadius),
            startAngleDegrees = 0f, sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(cutoutLeft + cornerRadius, cutoutBottom)
        arcTo(
            rect = Rect(center = bottomLeft, radius = cornerRadius),
            startAngleDegrees = 90f, sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        lineTo(cutoutLeft, cutoutTop + cornerRadius)
        arcTo(
            rect = Rect(center = topLeft, radius = cornerRadius),
            startAngleDegrees = 180f, sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        close()
    }
}
