/*
 * Extension property reporting whether the GPS provider is enabled, read through MethodInvoker.
 */
package unnamed

import android.location.LocationManager

val LocationManager.isGpsEnabled: Boolean
  get() {
    return MethodInvoker.invokeMethod(this, MethodInvoker.providerEnabledId, LocationManager.GPS_PROVIDER) as Boolean
  }
