package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** One-off alerts on the BBI channel (plug setup, Bluetooth off, battery saver; the remote-control warning); a tap opens [pendingIntent] when there is one. */
object AlertHelper {
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        notificationId: Int = NotificationHelper.nextNotificationId.toInt(),
        pendingIntent: PendingIntent? = null,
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
