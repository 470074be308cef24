package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** One-off alerts of the BBI service (plug setup, Bluetooth off, battery saver) on its channel; a tap opens [pendingIntent]. */
object AlertHelper {
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        notificationId: Int = NotificationHelper.nextNotificationId.toInt(),
        pendingIntent: PendingIntent,
    ) {
        val notification = NotificationCompat.Builder(context, BBI_CHANNEL_ID)
            .setSmallIcon(R.drawable.menuItem)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, notification)
    }
}
