/*
 * Runs remote-screen detection for an activity while it is at least STARTED, as two sibling
 * coroutines under repeatOnLifecycle. One loops, calling MirroringChecker.checkMirroring and
 * pausing detectionInterval between runs; on a TERMINATE result it shows an alert, reports the
 * cause to Crashlytics and finishes the activity. The other collects
 * MirroringChecker.mirroringState and sets or clears FLAG_SECURE on the window. Both are cancelled
 * when the activity falls below STARTED and relaunched on its next start.
 */
package unnamed

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvivo.remotedetection.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Pause between two detection runs.
private val detectionInterval = TimeUtils.secondsToMillis(10)

/** Called as RemoteDetector.startRemoteDetector(activity) by the screens that run the detection. */
object RemoteDetector {
    fun startRemoteDetector(activity: ComponentActivity) = activity.launchRemoteDetector()
}

fun ComponentActivity.launchRemoteDetector() {
    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { runTimer(displayManager) }
            launch { window.collectSecureFlag() }
        }
    }
}

private suspend fun Window.collectSecureFlag() {
    val secureFlagState = MirroringChecker.mirroringState

    secureFlagState.collect { boolean ->
        setSecureFlag(boolean)
    }
}

private suspend fun Window.setSecureFlag(isSecure: Boolean) {
    val secureFlag = WindowManager.LayoutParams.FLAG_SECURE

    // Passing the flag as both value and mask changes only that bit, leaving the window's other
    // flags as they are.
    if (isSecure) setFlags(secureFlag, secureFlag) else clearFlags(secureFlag)
}

// Repeats the detection until the coroutine is cancelled; a TERMINATE result warns, reports and closes the activity.
private suspend fun ComponentActivity.runTimer(displayManager: DisplayManager) {
    while (true) {
        val packageManager = packageManager

        val result = MirroringChecker.checkMirroring(displayManager, packageManager)

        if (result == Result.TERMINATE) {
            AlertHelper.showAlert(this, "위험 요소 탐지", result.message)

            Crashlytics.configure {
                // Keeps the text between the first '(' and the next ')', so "x (abc) y" gives
                // "abc"; without a '(' the whole message is kept up to any ')'.
                val cause = result.message.substringAfter('(').substringBefore(')')

                setCustomKey(STLaxm.STLaxz(byteArrayOf(), 1506143613, 392772069, false), cause)

                recordException(Exception(STLaxm.STLayd(1085998024, byteArrayOf(), -819010616, 1324327229, false)))
            }

            finish()
        }

        delay(detectionInterval)
    }
}
