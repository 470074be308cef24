/*
 * Builds the PendingIntents for tracking notifications from the notifier's application context.
 * buildPendingIntent turns a notification Type into an activity intent, and buildActionIntent
 * wraps an action string for SwpService. Both use FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE. Their
 * request codes differ per type or action, so the PendingIntents stay separate instead of
 * replacing one another.
 */
package unnamed

import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.ralvivo.swp.SwpService
import com.ralvivo.swp.notification.Type

/** Pending intents of the tracking notifications: the screen a tap opens, and the service actions. */
object NotificationIntents {
    fun buildPendingIntent(notifier: TrackingNotifier, type: Type): PendingIntent? {
        val context = notifier.appContext
        val intent = when (type) {
            // Returns null when the package has no launch intent, so the notification gets no tap
            // target.
            Type.Default -> context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
            Type.MoveAppSettings ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            Type.MovePowerSaveModeSettings -> Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            Type.RequestBluetoothEnable -> Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            Type.RequestLocationEnable -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The ordinal serves as the request code, so each Type keeps its own PendingIntent.
        // Reordering the enum changes these codes.
        return PendingIntent.getActivity(
            context, type.ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Sends [action] to [SwpService] (start or stop a trip by hand). */
    fun buildActionIntent(notifier: TrackingNotifier, action: String): PendingIntent {
        val context = notifier.appContext
        val intent = Intent(context, SwpService::class.java).setAction(action)
        // The action's hash code serves as the request code, so each distinct action string gets
        // its own PendingIntent.
        return PendingIntent.getService(
            context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
