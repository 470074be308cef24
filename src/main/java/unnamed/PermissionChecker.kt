/*
 * Adds a Context check that returns the grant flag queried from powerManager.
 */
package unnamed

import android.content.Context

fun Context.isPermissionGranted(): Boolean {
    return ReflectiveApiDispatcher.invokeApi(powerManager,
        ReflectiveApiDispatcher.OP_IS_GRANTED, arrayOf()) as Boolean
}
