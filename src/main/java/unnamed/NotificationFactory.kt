/*
 * Builds an auto-cancelling notification for a channel, using the content's title and body and the
 * brand colour. Below API 26, channels CHANNEL_1 through CHANNEL_4 also get a sound URI. The
 * builder is returned unbuilt, so callers can adjust it.
 */
package unnamed

import android.content.Context
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.ralvivo.core.notification.Channels

object NotificationFactory {
fun createNotification(
    content: NotificationContent,
    context: Context,
    channels: Channels
): NotificationCompat.Builder {
    val notification = NotificationCompat.Builder(context, channels.id)
        .setSmallIcon(R.drawable.menuItemId)
        .setContentTitle(content.title)
        .setContentText(content.body)
        .setAutoCancel(true)
        .setColor(BrandColors.Orange)
        // Android 8.0 미만에서는 채널이 없으므로 setSound 사용
        if(!SdkVersions.isAtLeast(26)) {
            // Uses the ordering of Channels, so values outside this range stay silent.
            if (channels >= Channels.CHANNEL_1 && channels <= Channels.CHANNEL_4) {
                notification.setSound(getNotificationSound(channels, context))
            }
        }
    return notification
}

private fun getNotificationSound(channels: Channels, context: Context): Uri {
    val soundUri =
        "android.resource://" +
                ReflectiveInvoker.invoke(context, ReflectiveInvoker.METHOD_GET_PACKAGE_NAME, arrayOf()) as String + "/" +
                channels.soundResource
    return Uri.parse(soundUri)
}
}
