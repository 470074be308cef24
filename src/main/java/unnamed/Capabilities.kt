/*
 * Answers permission and feature questions from the Context alone and keeps no state. Several
 * checks return true on Android versions where the permission is not a runtime grant.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import android.content.pm.PackageManager

/** Device features and granted permissions the SWP service depends on. */
object Capabilities {
    private fun granted(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun hasGps(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)

    /**
     * True when either the fine or the coarse location grant is held.
     */
    fun hasLocation(context: Context): Boolean = hasFineLocation(context) || hasCoarseLocation(context)

    /**
     * Below API 31 this returns true without asking, because BLUETOOTH_CONNECT is a runtime
     * permission only from that level.
     */
    fun hasBluetooth(context: Context): Boolean =
        !SdkCheck.isAtLeast(31) || granted(context, Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * Tests the SDK level directly against Q (API 29) instead of going through SdkCheck; earlier
     * levels count as granted.
     */
    fun hasActivityRecognitionPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(context, Manifest.permission.ACTIVITY_RECOGNITION)

    fun hasCoarseLocation(context: Context): Boolean = granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasFineLocation(context: Context): Boolean = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun hasBackgroundLocation(context: Context): Boolean =
        !SdkCheck.isAtLeast(29) || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** The foreground-service location permission that Android 14 adds. */
    fun hasBackgroundLocationAlt(context: Context): Boolean =
        !SdkCheck.isAtLeast(34) || granted(context, Manifest.permission.FOREGROUND_SERVICE_LOCATION)
}
