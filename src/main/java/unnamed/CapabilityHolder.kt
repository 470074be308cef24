package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/** Whether a location foreground service may be started (Android 14 asks for both permissions). */
object CapabilityHolder {
    fun canForeground(context: Context): Boolean {
        val granted = { permission: String ->
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }
        return granted(Manifest.permission.FOREGROUND_SERVICE_LOCATION) &&
            (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}
