package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult

// 小卡片文本排版完成后的回调
class SmallCardTextLayoutListener(
    private val notification: NotificationData,
    private val setSimpleMessage: () -> Unit
) {
    fun onTextLaidOut(result: TextLayoutResult) {
        // 文本未溢出且为文本消息时,切换为简约模式
        val isTextTooLong = result.hasVisualOverflow
        if (!isTextTooLong && notification.isTextMessage()) {
            setSimpleMessage()
        }
    }
}

// 重组时以相同参数重新绘制小卡片
class SmallCardContent(
    private val notification: NotificationData,
    private val thumbnail: Bitmap,
    private val setSimpleMessage: () -> Unit,
    private val readPush: () -> Unit
) {
    @Composable
    fun content() {
        NotificationCard.renderSmallCard(notification, thumbnail, setSimpleMessage, readPush)
    }
}

// 小卡片的点击回调
class SmallCardPushAction(private val readPush: () -> Unit) {
    fun invokeReadPush() {
        readPush()
    }
}

// 重组时以相同参数重新绘制大卡片
class LargeCardContent(
    private val notification: NotificationData,
    private val image: Bitmap
) {
    @Composable
    fun content() {
        NotificationCard.renderLargeCard(notification, image)
    }
}

// 重组时重新绘制图片缩略图预览
class ImageThumbnailPreviewContent {
    @Composable
    fun content() {
        NotificationCard.renderImageThumbnailPreview()
    }
}

// 重组时重新绘制文本预览
class TextPreviewContent {
    @Composable
    fun content() {
        NotificationCard.renderTextPreview()
    }
}

// 重组时以相同参数重新绘制卡片
class DrawContent(
    private val notification: NotificationData,
    private val isExpanded: Boolean,
    private val onButtonClick: (String) -> Unit
) {
    @Composable
    fun content() {
        NotificationCard.DrawCard(notification, isExpanded, onButtonClick)
    }
}
