/*
 * Fades out the splash overlay: after a 2-second delay on the main scope, the splash root's alpha
 * animates to 0 over 0.7 seconds.
 */
package unnamed

import com.ralvivo.activity.MainActivity
import kotlinx.coroutines.delay

internal val splashDelay = TimeUtils.secondsToMillis(2)
internal val fadeDuration = TimeUtils.fractionalSecondsToMillis(0.7)

internal fun MainActivity.playSplashAnimation() {
    launchOnMain {
        delay(splashDelay)
        animateFadeOut()
    }
}

internal fun MainActivity.resetAndPlaySplash() {
    // Alpha is set back to 1 first, so a replay starts from a visible splash rather than the faded
    // one.
    binding.splash.root.alpha = 1f
    playSplashAnimation()
}

private fun MainActivity.animateFadeOut() {
    binding.splash.root
        .animate()
        .setDuration(fadeDuration)
        .alpha(0f)
        .start()
}
