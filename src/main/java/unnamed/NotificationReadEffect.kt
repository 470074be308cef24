/*
 * Reports all notifications as opened for the member through PushManager.
 */
package unnamed

import android.content.Context

private suspend fun NotificationReadEffect(
    context: Context,
    memberId: String,
) {
    PushManager.reportOpenAll(context, memberId)
}
