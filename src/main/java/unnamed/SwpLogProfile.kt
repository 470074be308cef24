/*
 * Bundles device, app and permission strings with platform, SDK level and model; those three body
 * properties are excluded from the data class equals, toString and copy.
 */
package unnamed

import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast

data class SwpLogProfile(
    val deviceId: String,
    val ctmno: String,
    val btName: String,
    val appVersion: String,
    val permissions: String,
) {
    val platform: String = STLaxm.STLayc(byteArrayOf(), -378316686, -280732365, -1648995569, false)

    @ChecksSdkIntAtLeast(extension = 0)
    val sdkInt = Build.VERSION.SDK_INT
    val deviceModel: String = Build.MODEL
}
