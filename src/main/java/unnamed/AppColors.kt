package unnamed

import androidx.compose.ui.graphics.Color

// Colours of the dev-mode explorer: a light folder list and a dark text reader.
object AppColors {
    // the text reader's background, also its status-bar colour (an ARGB int)
    const val Background: Int = 0xFF1E1E1E.toInt()

    val link = Color(0xFFD4D4D4)
    val lowlink = Color(0xFF2D2D2D)
    val mlink = Color(0xFF252526)

    fun defaultStatusBarColor(): Int = Background

    fun background(): Color = Color(Background)

    fun link(): Color = link

    fun backgroundColor(): Color = Color.White

    fun textColor(): Color = Color(0xFF222222)

    /** Accent of the app's notifications. */
    fun accentColor(): Int = android.graphics.Color.parseColor("#FF6A00")
}
