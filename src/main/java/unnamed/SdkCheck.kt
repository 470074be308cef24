package unnamed

import android.os.Build

/** Platform version checks. */
object SdkCheck {
    fun isAtLeast(version: Int): Boolean = Build.VERSION.SDK_INT >= version
}
