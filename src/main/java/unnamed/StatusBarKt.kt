/*
 * Extension helpers that set the status bar colour, icon appearance and immersive system UI flags
 * on an Activity's window or a DialogFragment's dialog window. Colour is either written once or
 * animated between two values. Light-icon handling uses the insets controller in one branch and
 * the deprecated systemUiVisibility flags in the other. Dialog helpers do nothing when the
 * fragment has no dialog or window.
 */
@file:JvmName("StatusBarKt")

package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment

fun Activity.setStatusBarColor(
    @ColorInt color: Int? = null,
    lightStatusBar: Boolean = true
) {
    // A null colour falls back to white, so the default call pairs a white bar with dark icons.
    window.statusBarColor = color ?: Color.WHITE

    if (lightStatusBar) setLightStatusBar()
}

fun DialogFragment.makeDialogTransparent() {
    dialog?.window?.apply {
        // Needed for the window to paint the status bar colour set below.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Alpha 0, so the bar is fully transparent and the content behind it shows.
        statusBarColor = Color.parseColor("#00000000")
    }
}


fun Activity.setLightStatusBar() {
    if (isAtLeastSdk(Build.VERSION_CODES.R)) {
        // insetsController can be null, in which case nothing changes.
        window.insetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.clearLightStatusBar() {
    // Only the insets-controller branch exists, so otherwise the window is left as it is.
    if (isAtLeastSdk(Build.VERSION_CODES.R)) {
        // The mask restricts the change to the light-status-bar bit, and value 0 turns that bit
        // off.
        window.insetsController?.setSystemBarsAppearance(
            0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}

fun Activity.applyStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

fun Activity.animateStatusBarColor(
    @ColorInt fromColor: Int,
    @ColorInt toColor: Int,
    duration: Long
) {
    // ArgbEvaluator blends alpha, red, green and blue separately along the animation fraction.
    ValueAnimator.ofObject(
        ArgbEvaluator(),
        fromColor, toColor
    ).apply {
        // Each frame writes the blended colour straight to the window.
        addUpdateListener { animator ->
            window.statusBarColor = animator.animatedValue as Int
        }
        setDuration(duration)
        start()
    }
}

fun Activity.makeFullscreen() {
    window.applyImmersiveFlags()
}

fun DialogFragment.makeDialogImmersive() {
    dialog?.window?.applyImmersiveFlags()
}

/**
 * The LAYOUT flags let content draw under the bars, FULLSCREEN and HIDE_NAVIGATION hide them, and
 * IMMERSIVE_STICKY re-hides bars that were swiped in; this also overwrites any light-status-bar
 * flag.
 */
fun Window.applyImmersiveFlags() {
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

// Keeps the dialog's content out of screenshots and screen recordings.
fun DialogFragment.applySecureFlag() {
    dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}
