/*
 * Holds the fields of one received push message and turns them into notification content and a tap
 * action. toContent picks an image or a text variant, depending on whether an image bitmap is
 * present. createPendingIntent writes the table key and message id into the stored intent through
 * MethodInvoker. It then asks MethodInvoker for a PendingIntent wrapping that same intent. With no
 * intent it returns null and skips all of these calls.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

data class SafeOnPushInfo(
    val tableKey: String,
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val image: Bitmap?,
    val thumbnail: Bitmap?,
    private val intent: Intent?
) {

    /**
     * With a non-null image the result is Image, carrying the thumbnail even when that is null;
     * with a null image it is Text, and the thumbnail is dropped.
     */
    fun toContent(): NotificationContent {
        return image?.let {
            NotificationContent.Image(
                title = title,
                body = body,
                image = it,
                thumbnail = thumbnail
            )
        } ?: NotificationContent.Text(title = title, body = body)
    }

    fun createPendingIntent(context: Context): PendingIntent? {
        return intent?.let { originIntent ->
            // Both extras are put on the original intent, which is then wrapped
            MethodInvoker.invoke(
                originIntent,
                MethodInvoker.OP_PUT_EXTRA,
                arrayOf(
                    StringDecoder.decodeG(
                        byteArrayOf(),
                        2025596627,
                        -1150618448,
                        false
                    ), tableKey
                )
            )
            // The second extra holds messageId, under a key taken from a decodeH result.
            MethodInvoker.invoke(
                originIntent,
                MethodInvoker.OP_PUT_EXTRA,
                arrayOf(
                    StringDecoder.decodeH(
                        1949013370,
                        byteArrayOf(),
                        -1588581719,
                        false
                    ), messageId
                )
            )
            // The receiver here is null, unlike in the two put-extra calls. The second and fourth
            // arguments are each one of two constants, picked by comparing a StringDecoder result
            // with a fixed threshold. A null result from invoke passes through the cast as null.
            val pendingIntent =
                MethodInvoker.invoke(
                    null,
                    MethodInvoker.OP_GET_PENDING,
                    arrayOf(
                        context,
                        if (StringDecoder.decodeF(
                                -143302046,
                                477522095,
                                -715367004,
                                479641887,
                                byteArrayOf(-104),
                                false
                            ).toInt() > 1
                        ) 1 else 0,
                        originIntent,
                        if (StringDecoder.decodeH(
                                1396741689,
                                byteArrayOf(),
                                1428535632,
                                false
                            ).toInt() > 201326591
                        ) 201326592 else 201326591
                    )
                ) as PendingIntent?
            pendingIntent
        }
    }

    /**
     * String keys for intent extras, kept as compile-time constants.
     */
    companion object {
        const val TABLE_KEY_EXTRA = "safeon_table_key"

        const val NOTIFICATION_ID_EXTRA = "safeon_notification_id"

        const val URL_EXTRA = "extra_url"

        const val FROM_NOTIFICATION_EXTRA = "ralvivo_from_notification"

        const val OPEN_NOTIFICATION_LIST_EXTRA = "ralvivo_open_notification_list"
    }
}
