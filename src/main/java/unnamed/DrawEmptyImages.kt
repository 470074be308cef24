/*
 * Composable function object that layers two placeholder images at the bottom centre of a Box
 * while the pedometer service is inactive. It draws nothing when the service is active. The
 * BoxScope is stored so that align can be used outside the Box's own lambda.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class DrawEmptyImages(
    private val scope: BoxScope
) : @Composable (PedometerServiceState) -> Unit {

    @Composable
    override fun invoke(serviceState: PedometerServiceState) {
        if (!serviceState.isActive) {
            val emptyHeaderPainter = painterResource(DrawableIds.emptyImage)
            // Drawn first, so the overlay image paints over it. It is stretched to full width and
            // raised 16 dp, and FillBounds can distort its aspect ratio.
            Image(
                painter = emptyHeaderPainter,
                contentDescription = null,
                modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                contentScale = ContentScale.FillBounds
            )

            val emptyTopPainter = painterResource(DrawableIds.emptyImageOverlay)
            // Fixed at 66 dp high with no bottom padding, so it sits flush with the Box bottom,
            // below the header image's edge.
            Image(
                painter = emptyTopPainter,
                contentDescription = null,
                modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                    .height(66.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
