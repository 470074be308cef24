/*
 * Holds one notification's keys, text, images and button data as an immutable value, with flags
 * for whether it was opened and whether it is text-only.
 */
package unnamed

import android.graphics.Bitmap

data class NotificationData(
    val tableKey: String,
    val messageId: String,
    val date: String,
    val time: String,
    val title: String,
    val body: String,
    val image: Bitmap?,
    val thumbnail: Bitmap?,
    val button: String,
    val textButtons: List<CustomDataType.MultiButton.ButtonInfo>?,
    val deeplink: String?,
    val isOpened: Boolean,
    val isTextMessage: Boolean
)
