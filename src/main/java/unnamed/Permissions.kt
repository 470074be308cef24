package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The app's runtime permissions as injected components check them (the checks of PermissionUtils.kt). */
class Permissions @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Bluetooth connect and scan. */
    fun hasCorePermissions(): Boolean = PermissionUtils.hasBluetoothPermissions(context)

    fun hasLocationPermissions(): Boolean = PermissionUtils.hasLocationPermissions(context)
}
