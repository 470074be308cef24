/*
 * Builds one auto-cancelling notification on the shared channel and posts it under the caller's
 * id, but only once the notification permission is confirmed.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** Posts a one-off notification on the SWP channel. */
object SystemNotifications {
    fun show(context: Context, title: String, text: String, id: Int, intent: PendingIntent?) {
        // When PermissionChecks reports the permission missing, the method returns without posting
        // and without telling the caller.
        if (!PermissionChecks.hasPermission(context, android.Manifest.permission.POST_NOTIFICATIONS, 33)) return
        val notification = NotificationCompat.Builder(context, NotificationChannelHelper.CHANNEL_ID)
            .setSmallIcon(ResourceHolder.notificationIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the earlier notification; a null intent leaves
        // it without a tap action.
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
