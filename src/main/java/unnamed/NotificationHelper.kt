package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

object NotificationHelper {

    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int = NotificationManager.IMPORTANCE_HIGH,
        showBadge: Boolean = true

    ) {
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            setShowBadge(showBadge)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    fun buildNotification(
        context: Context,
        channelId: String,
        text: String,
        title: String? = null,
        smallIcon: Int = R.drawable.menuItem,
        @ColorInt
        color: Int = BrandColors.Orange,
        ongoing: Boolean = false,
        showWhen: Boolean = true,
        intent: PendingIntent? = context.getLaunchPendingIntent(),
    ): Notification = NotificationCompat.Builder(context, channelId)
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(smallIcon)
        .setColor(color)
        .setOngoing(ongoing)
        .setShowWhen(showWhen)
        .setContentIntent(intent)
        .build()

    val nextNotificationId: Long
        get() = System.currentTimeMillis() % 1000000000L
}
