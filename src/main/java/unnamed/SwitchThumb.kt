/*
 * Draws an image-based switch whose thumb slides between the track's left gap and a right position
 * computed from the thumb size. The whole switch is dimmed to half opacity when notifications are
 * not granted. Taps go to SwitchTapGestureSuspend, which receives the flag, onState and the
 * current checked state.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

class SwitchThumb(
    private val height: Dp,
    private val gapBetweenThumbAndTrackEdge: Dp,
    private val width : Dp,
    private val isNotificationGranted: Boolean,
    private val onState:(Boolean)->Unit
) {
    @Composable
    fun content(checked: Boolean){
        // Thumb size is the track height minus a gap on each side; for example, height 40dp and
        // gap 4dp give (20 − 4) × 2 = 32dp.
        var thumbSize = (height / 2f - gapBetweenThumbAndTrackEdge) * 2f
        val density = LocalDensity.current
        // The end position uses the thumb size times the same 1.3 scale applied to the image. With
        // width 80dp this gives 80 − 41.6 = 38.4dp, converted to pixels.
        val targetOffset = thumbSize *1.3f
        val thumbOffset = if (checked) {
            with(density) { (width - targetOffset).toPx() }
        } else {
            with(density) { (gapBetweenThumbAndTrackEdge).toPx() }
        }
        // Animates toward the new pixel target whenever checked flips, so the thumb slides instead
        // of jumping.
        val smoothThumbOffset = animateFloatAsState(thumbOffset,label = "")
        Box(
            modifier = Modifier
                .size(width, height)
                .alpha(if(isNotificationGranted)1.0f else 0.5f)
                .pointerInput(isNotificationGranted) {
                    SwitchTapGestureSuspend(isNotificationGranted, onState, checked)
                },
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart, // 기본 정렬
        ) {
            // 트랙 배경
            Image(
                painter = painterResource(if (checked) AppResources.drawable.switch_track_on else AppResources.drawable.switch_track_off),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // 썸
            Image(
                painter = painterResource(AppResources.drawable.switch_thumb),
                contentDescription = null,
                modifier = Modifier
                    .size(thumbSize)
                    .scale(1.3f)
                    .offset(SwitchThumbOffset(smoothThumbOffset))
            )
        }
    }
}
