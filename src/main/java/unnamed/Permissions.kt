package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The app's runtime permissions as injected components check them (the checks of PermissionUtils.kt). */
class Permissions @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Bluetooth connect and scan. */
    fun hasCorePermissions(): Boolean = PermissionUtils.hasBluetoothPermissions(context)

    fun hasLocationPermissions(): Boolean = PermissionUtils.hasLocationPermissions(context)

    /** Single permission checks, as BbiService describes them when it starts. */
    companion object {
        fun canScan(context: Context): Boolean =
            PermissionUtils.isGrantedSince(context, Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S)

        fun canConnect(context: Context): Boolean =
            PermissionUtils.isGrantedSince(context, Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S)

        /** The BLUETOOTH permission that connects below Android 12. */
        fun canConnectLegacy(context: Context): Boolean = PermissionUtils.isGranted(context, Manifest.permission.BLUETOOTH)

        fun hasCoarseLocation(context: Context): Boolean = Capabilities.hasCoarseLocation(context)

        fun hasFineLocation(context: Context): Boolean = Capabilities.hasFineLocation(context)

        fun hasBackgroundLocation(context: Context): Boolean = Capabilities.hasBackgroundLocation(context)

        /** Background location is a permission of its own from Android 10 on. */
        fun needsBackgroundLocation(context: Context): Boolean = isAtLeastSdk(Build.VERSION_CODES.Q)
    }
}
