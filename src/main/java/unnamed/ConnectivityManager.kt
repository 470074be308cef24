/*
 * Adds read-only connectivity checks to ConnectivityManager.
 */
package unnamed

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission

/**
 * Before API 24 this always reports true; from 24, only the ENABLED restriction status counts as
 * data saver on.
 */
val ConnectivityManager.isDataSaverDisabled: Boolean
    get() = if (isSdkAtLeast(24)) restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    else true

val ConnectivityManager.hasActiveNetwork: Boolean
    @RequiresPermission(ACCESS_NETWORK_STATE) get() = activeNetwork != null
