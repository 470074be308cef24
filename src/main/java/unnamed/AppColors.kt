package unnamed

import android.graphics.Color

/** App colours. */
object AppColors {
    /** Accent of the app's notifications. */
    fun accentColor(): Int = Color.parseColor("#FF6A00")
}
