/*
 * Runs the graph's Lottie playback as a suspend sequence, using shared Compose state to choose
 * between a static jump and an animated run. With no loaded composition it returns at once, and
 * when animation is off it shows a single frame. Otherwise it may hide the preview and pause, then
 * calls onInitialized, updates shouldAnimate and the marker, and branches on target. Each animate
 * call suspends until its clip finishes, so the overshoot-and-settle steps in the else branch play
 * strictly one after another.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.delay

class GraphAnimationSequence(
    private val onInitialized: () -> Unit,
    private val showMarker: (Boolean) -> Unit,
    private val target: Int,
    private val animatable: LottieAnimatable,
    private val composition: LottieCompositionResult,
    private val shouldAnimate: MutableState<Boolean>,
    private val showPreview: MutableState<Boolean>,
) {
    suspend fun run() {
        if (composition.value == null) return
        if (!shouldAnimate.value) {
            // Without animation, jump straight to the target frame (100 maps to the last frame, 110)
            animatable.animate(
                composition = composition.value,
                clipSpec = (if (target == 100) 110 else target).let { LottieClipSpec.Frame(it, it) },
            )
            return
        }

        if (showPreview.value) {
            showPreview.value =
                StringDecoder.decode(713704147, 1719193194, -1650432984, byteArrayOf(34), -151671925, false).toInt() > 1
            // The 200 ms pause happens only on this path; without a preview, onInitialized runs at
            // once.
            delay(200)
        }
        onInitialized()
        shouldAnimate.value =
            StringDecoder.decode(713704147, 1719193194, -1650432984, byteArrayOf(34), -151671925, false).toInt() > 1
        showMarker.invoke(
            StringDecoder.decode(713704147, 1719193194, -1650432984, byteArrayOf(34), -151671925, false).toInt() > 1
        )

        when (target) {
            0 -> {
                // Target 0 needs no playback, because snapTo places the animation directly on its
                // first frame.
                animatable.snapTo(composition.value, progress = 0.0f)
                showMarker.invoke(
                    StringDecoder.decode(1609805404, 78334976, -399216545, byteArrayOf(46), 1787685810, false).toInt() > 0
                )
            }

            100 -> {
                // Plays up to frame 110 at 5.5x speed; the start frame is 1 or 0, depending on a
                // StringDecoder result.
                animatable.animate(
                    composition = composition.value,
                    speed = 5.5f,
                    clipSpec = LottieClipSpec.Frame(
                        if (StringDecoder.decode(713704147, 1719193194, -1650432984, byteArrayOf(34), -151671925, false)
                                .toInt() > 1
                        ) 1 else 0,
                        110
                    )
                )
            }

            else -> {
                // Overshoots the target by two frames; for example, target 40 plays frames 0 to
                // 42.
                val srcPo = target + 2
                val frPln = LottieClipSpec.Frame(0, srcPo)

                // Speed grows with distance, so longer runs cover their frames faster; for
                // example, 42 / 20 gives 2.1.
                val speed = srcPo / 20f
                animatable.animate(
                    composition = composition.value,
                    speed = speed,
                    clipSpec = frPln,
                )

                // Plays backward at half speed within target-1..target+2 (39..42 for target 40),
                // continuing from where the previous clip stopped.
                animatable.animate(
                    composition = composition.value,
                    speed = -0.5f,
                    clipSpec = LottieClipSpec.Frame(target - 1, target + 2),
                    continueFromPreviousAnimate = true,
                )

                // Moves forward again at 0.4x within a narrower window, 39..41 for target 40.
                animatable.animate(
                    composition = composition.value,
                    speed = 0.4f,
                    clipSpec = LottieClipSpec.Frame(target - 1, target + 1),
                    continueFromPreviousAnimate = true,
                )

                // The last and slowest step plays backward within target..target+1, so the bounce
                // shrinks onto the target frame.
                animatable.animate(
                    composition = composition.value,
                    speed = -0.25f,
                    clipSpec = LottieClipSpec.Frame(target, target + 1),
                    continueFromPreviousAnimate = true,
                )
            }
        }
    }
}
