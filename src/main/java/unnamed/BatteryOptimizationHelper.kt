package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Battery optimization would stop the background tracking: checks the app's exemption and asks for it. */
object BatteryOptimizationHelper {
    fun isBatteryOptimizationIgnored(context: Context): Boolean = context.isBatteryOptimizationIgnored()

    /** Asks the user to exempt the app (REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), unless it already is. */
    fun request(context: Context) {
        if (isBatteryOptimizationIgnored(context)) return
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
    }

    fun openSettings(context: Context) {
        SettingsLauncher.openBatterySettings(context)
    }
}
