package unnamed

import android.content.Context

private suspend fun NotificationReadEffect(
    context: Context,
    memberId: String,
) {
    PushManager.sendRemoteOpenAll(context, memberId)
}
