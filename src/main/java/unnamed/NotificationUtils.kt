/*
 * Looks up the system NotificationManager; the cast throws if the lookup returns null.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context

object NotificationUtils {
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
