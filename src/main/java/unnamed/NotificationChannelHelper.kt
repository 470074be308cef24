/*
 * Registers the app's single notification channel, CHANNEL_ID, on API 26 and later, and does
 * nothing on older versions.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object NotificationChannelHelper {
    const val CODE_A = 118683567
    const val CODE_B = 255495062
    const val CODE_C = 366106252
    const val CODE_D = 474593726
    const val CODE_E = 526738030
    const val CODE_F = 689666068
    const val CODE_G = 244086858

    // Notification channel ID
    const val CHANNEL_ID = "swp_notification"

    fun createNotificationChannel(context: Context) {
        /*
            Android 8.0 에 새로 추가된 기능
            SystemBar Notification 객체 생성 과정에서
            반드시 NotificationChannel 을 생성해 두어야 함
         */
        if (SdkCheck.isAtLeast(26)) {
            // The channel name comes from the notification_channel_name string resource, fetched
            // through ReflectiveDispatcher with GET_STRING, and importance is the platform
            // default; the flag call with false and the channel registration then go through the
            // same dispatcher.
            val channel = NotificationChannel(
                    CHANNEL_ID,
                    ReflectiveDispatcher.invoke(context, ReflectiveDispatcher.GET_STRING, arrayOf<Any?>(R.string.notification_channel_name)) as String,
                    NotificationManager.IMPORTANCE_DEFAULT
            )

            // Apply channel settings
            ReflectiveDispatcher.invoke(channel, ReflectiveDispatcher.SET_CHANNEL_FLAG, arrayOf<Any?>(false))

            // Register NotificationChannel
            ReflectiveDispatcher.invoke(context.notificationManager, ReflectiveDispatcher.CREATE_NOTIFICATION_CHANNEL, arrayOf<Any?>(channel))

        }
    }
}
