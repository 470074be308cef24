/*
 * Drives a `LottieAnimatable` for one character. It waits for a loaded composition and
 * initialization, then uses `isFirst` to decide whether to run the intro pass followed by the
 * endless frame-range loop.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

// Plays the whole clip once on first use, then repeats the character's frame range.
suspend fun CharacterPlayCoroutine(
    isInitialized: Boolean,
    animatable: LottieAnimatable,
    character: AnimationSpec,
    composition: LottieCompositionResult,
    isFirst: MutableState<Boolean>,
) {
    // Nothing plays until the composition has loaded and the caller reports it is initialized.
    if (composition.value != null && isInitialized) {
        if (isFirst.value) {
            // The flag is rewritten before any animation starts, so it holds its new value even
            // while the calls below are suspended.
            isFirst.value = Integer.parseInt(StringCipher.decrypt(-1810347861, byteArrayOf(0x87.toByte()), 1732963087, false)) > 1
            // The clip runs over its full progress range, from 0 to 1, with the iteration count
            // picked by a deciphered comparison.
            animatable.animate(composition = composition.value, iterations = if (Integer.parseInt(StringCipher.reveal(-1881181980, -560797854, byteArrayOf(0xa3.toByte()), -1357471413, false)) > 0) 1 else 0, clipSpec = LottieClipSpec.Progress(0f, 1f))
            // This call resumes from where the intro stopped and loops the frame range with no
            // end, so it suspends until its coroutine is cancelled.
            animatable.animate(composition = composition.value, iterations = LottieConstants.IterateForever, clipSpec = LottieClipSpec.Frame(character.startFrame, character.endFrame), continueFromPreviousAnimate = true)
        }
    }
}
