/*
 * Both public calls build an Intent and pass it to start, which adds FLAG_ACTIVITY_NEW_TASK so
 * that a Context that is not an activity can launch it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings screens the tracking service points the user to. */
object SettingsLauncher {
    fun openAppSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
    }

    fun openBatterySettings(context: Context) {
        start(context, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    }

    private fun start(context: Context, intent: Intent) {
        // runCatching drops any exception, such as ActivityNotFoundException, so callers learn
        // nothing of a failure.
        runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
