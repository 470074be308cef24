/*
 * Turns a push message's data map into a SafeOnPushInfo, or null when the message has no alert.
 * The message id is split into a two-character table key and the rest. An image is fetched before
 * mapping continues, and the CUSTOM_DATA payload is parsed to choose a thumbnail and a target url.
 * buildOpenIntent then picks the app intent from the parsed type and the form of the url.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

object PushInfoMapper {
suspend fun toSafeOnPushInfo(message: RemoteMessage, context: Context): SafeOnPushInfo? {
    val data = message.data
    val messageId = data["messageId"].orEmpty()
    // For messageId "ab123" the key is "ab" and the id "123"; an id shorter than two characters
    // keeps what take(2) gives and an empty id.
    val messagePrefix = messageId.take(2)
    val messageBody = if (messageId.length >= 2) messageId.substring(2) else ""
    val type = data["type"].orEmpty()
    val title = data["title"].orEmpty()
    // Without an alert the whole message is dropped.
    val alert = data["alert"] ?: return null
    val imageUrl = data[""].orEmpty()
    val image = if (imageUrl.isNotBlank()) {
        runBlocking { HttpClient.getBitmapWithCache(context, imageUrl) }
    } else {
        null
    }
    val customData = data["CUSTOM_DATA"].orEmpty()
    val parsedData = CustomData.parse(customData)
    // Any failure while loading the cached bitmap just leaves it out.
    val cachedImage = runCatching {
        if (parsedData is BitmapSource && parsedData.isCached()) {
            parsedData.loadBitmap(context)
        } else {
            null
        }
    }.getOrNull()
    // Route-bearing custom data takes precedence over the WEB_URL field.
    val url = if (parsedData is RouteSource) {
        parsedData.route()
    } else {
        data["WEB_URL"].orEmpty()
    }
    // The reflective result is cast to String, so a non-String result throws here.
    val packageName = ReflectiveInvoker.invoke(
        context,
        ReflectiveInvoker.GET_PACKAGE_NAME,
        arrayOf()
    ) as String
    val intent = buildOpenIntent(packageName, url, parsedData)
    return SafeOnPushInfo(
        tableKey = messagePrefix,
        messageId = messageBody,
        type = type,
        title = title,
        body = alert,
        image = image,
        thumbnail = cachedImage,
        intent = intent,
    )
}

}

private fun buildOpenIntent(packageName: String, url: String, parsedData: CustomDataType?): Intent {
    val intent: Intent
    // Multi-button payloads always open the notification list, whatever the url.
    if (parsedData is CustomDataType.MultiButton) {
        intent = MethodInvoker.invoke(
            Intent("ralvivo_open_notification_list"),
            MethodInvoker.SET_PACKAGE,
            arrayOf(packageName)
        ) as Intent
    } else {
        if (url.startsWith("/")) {
            val encodedUrl = MethodInvoker.invoke(
                null,
                MethodInvoker.URL_ENCODE,
                arrayOf(url, "utf-8")
            ) as String
            val uri = Uri.parse("ralvivo://link?url=$encodedUrl")
            intent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName)
        } else {
            // An https url travels as extra_url and starts a new task. Any other url, including an
            // empty one, gets a bare intent without extras.
            if (url.startsWith("https")) {
                return Intent("ralvivo_from_notification")
                    .setPackage(packageName)
                    .putExtra("extra_url", url)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            } else {
                intent = Intent("ralvivo_from_notification").setPackage(packageName)
            }
        }
    }
    return intent
}
