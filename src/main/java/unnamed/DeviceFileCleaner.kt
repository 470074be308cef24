/*
 * Deletes the device's file if present; resetBackup runs either way.
 */
package unnamed

import android.content.Context

fun DeviceStorage.clearDeviceFile(context: Context, deviceId: String) {
    val file = context.fileFor(deviceId)
    if (file.exists()) {
        file.delete()
    }
    resetBackup()
}
