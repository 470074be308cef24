package unnamed

import android.os.Build

/** The running platform's API level, compared with the level a feature needs. */
object SdkVersions {
    fun isAtLeast(sdkInt: Int): Boolean = Build.VERSION.SDK_INT >= sdkInt
}
