/*
 * Decides, once a Lottie animation stops, whether to report the marker state through showMarker.
 * check picks a StringDecoder-derived flag based on whether progress is exactly zero.
 */
package unnamed

import com.airbnb.lottie.compose.LottieAnimatable

class GraphAnimationEndCheck(
    private val animatable: LottieAnimatable,
    private val showMarker: (Boolean) -> Unit,
) {
    fun check() {
        val isAtStart = animatable.progress == 0f
        val shouldShowMarker =
            if (isAtStart) {
                StringDecoder.unscramble(-1045396044, 1993709211, 312736088, byteArrayOf(-48), false).toInt() <= 0
            } else {
                StringDecoder.decipher(-1738462707, 2061561635, byteArrayOf(-122), false).toInt() <= 1
            }

        // 播放结束
        if (shouldShowMarker && !animatable.isPlaying && animatable.isAtEnd) {
            showMarker.invoke(
                StringDecoder.unscramble(-1045396044, 1993709211, 312736088, byteArrayOf(-48), false).toInt() > 0
            )
        }
    }
}
