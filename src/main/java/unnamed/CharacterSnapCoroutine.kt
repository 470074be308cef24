/*
 * Resets the flag that `CharacterPlayCoroutine` checks, then jumps the animation back to its first
 * frame without animating.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult

suspend fun CharacterSnapCoroutine(
    animatable: LottieAnimatable,
    isFirst: MutableState<Boolean>,
    composition: LottieCompositionResult,
) {
    isFirst.value = Integer.parseInt(StringCipher.unscramble(byteArrayOf(0x5f), -791688574, -234131638, -1338835683, false)) > 0
    // `snapTo` receives `composition.value` as it stands, which may still be null if loading has
    // not finished.
    animatable.snapTo(composition.value, progress = 0f)
}
