/*
 * Converts a SafeOn notification model into NotificationData for the UI. It parses the custom data
 * once and picks the button text and link from it. It then loads the top banner and the bottom
 * thumbnail concurrently inside coroutineScope, so both loads finish or fail together before the
 * result is built. parseSendDateTime turns sendDt into display date and time strings.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.ralvivo.external.safeon.model.SafeOnNotificationModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Locale.KOREA makes the (E) pattern print a Korean weekday name. This one formatter is shared by
 * every call to parseSendDateTime.
 */
private val dateFormat = SimpleDateFormat("yyyy.MM.dd (E)", Locale.KOREA)

/**
 * 알림 데이터 매퍼
 * 역할: API 모델을 UI 데이터로 변환
 */
suspend fun SafeOnNotificationModel.asNotificationData(
    context: Context
) = coroutineScope {
    val rawCustomData = CustomData.parse(customData)
    val (dateText, timeText) = parseSendDateTime(this@asNotificationData)

    // A MultiButton's main button supplies both label and link; other data falls back to boxCnts
    // for the label.
    val linkButtonText = if (rawCustomData is CustomDataType.MultiButton) rawCustomData.mainButton.label else boxCnts
    // The link is chosen in order: MultiButton URL, then a RouteSource route, then webUrl, which
    // may be null.
    val linkButtonUrl = when {
        rawCustomData is CustomDataType.MultiButton -> rawCustomData.mainButton.url
        rawCustomData is RouteSource -> rawCustomData.route()
        else -> webUrl
    }

    val bannerDeferred = async {
        // A null stsUrl gives no banner. The default image is used only when a URL exists but the
        // fetch returns null.
        stsUrl?.let { url ->
            val cachedBitmap = HttpClient.getBitmapWithCache(context, url)
            cachedBitmap ?: getDefaultImage(context)
        }
    }

    // A thumbnail is loaded only for BitmapSource data whose isCached() is true; otherwise it
    // stays null.
    val bottomBannerDeferred = async {
        (rawCustomData as? BitmapSource)
                ?.takeIf { it.isCached() }
                ?.let { data ->
                    data.loadBitmap(context) ?: getDefaultThumbnail(context)
                }
    }

    val textButtonsList = (rawCustomData as? CustomDataType.MultiButton)
        ?.textButtons

    val tableKey = this@asNotificationData.tableKey
    val msgSeq = this@asNotificationData.msgSeq.toString()

    // Awaiting both deferreds here suspends until both images are ready. Calling await a second
    // time just returns the same result.
    NotificationData(
        tableKey = tableKey,
        messageId = msgSeq,
        date = dateText,
        time = timeText,
        title = TextDecoder.convert(title),
        body = TextDecoder.convert(cnts),
        image = bannerDeferred.await(),
        thumbnail = bottomBannerDeferred.await(),
        button = TextDecoder.convert(linkButtonText),
        textButtons = textButtonsList,
        deeplink = linkButtonUrl,
        isOpened = openYn == STLaxm.STLayg(byteArrayOf(-46), 1650450969, -174036243, 317911872, -216139869, false),
        // 커스텀 데이터, 링크 버튼, 상단 이미지가 모두 없을 때 true
        isTextMessage = rawCustomData == null && (linkButtonText.isBlank() || linkButtonUrl == null) && bannerDeferred.await() == null
    )
}

/**
 * Throws ClassCastException if the resource does not inflate to a VectorDrawable.
 */
private fun getDefaultImage(context: Context): Bitmap {
    val drawable = ContextCompat.getDrawable(context, R.drawable.drawable19) as VectorDrawable
    return drawable.toBitmap()
}

private fun getDefaultThumbnail(context: Context): Bitmap {
    val drawable = ContextCompat.getDrawable(context, R.drawable.drawable20) as VectorDrawable
    return drawable.toBitmap()
}

/**
 * Expects sendDt to be a date and a time separated by a space, with the date as dash-separated
 * numbers. A missing part or a non-numeric field throws.
 */
private fun parseSendDateTime(model: SafeOnNotificationModel): Pair<String, String> {
    val parts = model.sendDt.split(" ")
    val datePart = parts[0]
    val timePart = parts[1]
    val dateComponents = datePart.split("-").map { it.toInt() }
    val (year, month, day) = dateComponents

    // Calendar months are zero-based, so month 3 is stored as 2.
    val calendar = Calendar.getInstance().apply { set(year, month - 1, day) }
    val dateText = dateFormat.format(calendar.time)
    // Drops the seconds, so "14:30:00" becomes "14:30".
    val timeText = timePart.substringBeforeLast(":")

    return Pair(dateText, timeText)
}
