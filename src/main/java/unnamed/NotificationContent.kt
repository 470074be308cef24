/*
 * Models notification payloads as a sealed set of text and image variants, each of which turns
 * itself into a platform Notification. Both variants start from the builder returned by
 * NotificationFactory.createNotification, then add their own expanded style and the optional
 * content intent before building.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import com.ralvivo.core.notification.Channels

sealed interface NotificationContent {
    val title: String
    val body: String

    fun buildNotification(
        context: Context,
        channels: Channels,
        intent: PendingIntent?,
    ): android.app.Notification

    data class Text(
        override val title: String,
        override val body: String,
    ) : NotificationContent {

        /**
         * The expanded view shows the full body text, and a null intent leaves no tap action.
         */
        override fun buildNotification(context: Context, channels: Channels, intent: PendingIntent?): Notification =
            NotificationFactory.createNotification(this, context, channels)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(intent)
                .build()
    }

    data class Image(
        override val title: String,
        override val body: String,
        private val image: Bitmap,
        private val thumbnail: Bitmap?,
    ) : NotificationContent {

        /**
         * The thumbnail, or the full image when there is none, is the collapsed large icon;
         * bigLargeIcon(null) hides that icon when expanded, so only the big picture shows.
         */
        override fun buildNotification(context: Context, channels: Channels, intent: PendingIntent?): Notification =
            NotificationFactory.createNotification(this, context, channels)
                .setLargeIcon(thumbnail ?: image)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(null as Bitmap?))
                .setContentIntent(intent)
                .build()
    }
}
