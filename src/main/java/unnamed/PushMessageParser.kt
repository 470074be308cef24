/*
 * Reads the data payload of Firebase push messages: a message is flagged when it has a body key,
 * and only then yields a text notification, with an empty title if none is given.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage

const val TAG = "PushService"

object PushMessageParser {
fun isFlagged(message: RemoteMessage): Boolean = hasFlaggedBody(message)

fun isCompleted(text: String): Boolean = isCompletedText(text)

fun parseNotification(message: RemoteMessage): NotificationContent? =
    buildNotification(message)

/**
 * Spaces are removed before comparing, so the phrase matches whether or not it is written with
 * spaces.
 */
private fun isCompletedText(text: String): Boolean = text.replace(" ", "") == "주행분석완료"

private fun hasFlaggedBody(message: RemoteMessage): Boolean {
    val keys = message.data.keys
    val contains = keys.contains("body")
    return contains
}

private fun buildNotification(message: RemoteMessage): NotificationContent? {
    val body = message.data["body"]
        ?: return null
    val title = message.data["title"]
        ?: ""
    return NotificationContent.Text(
        title = title,
        body = body
    )
}
}
