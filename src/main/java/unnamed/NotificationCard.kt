/*
 * Draws one notification entry in Compose: a date and time row above a card that is either a small
 * collapsed preview or an expanded view with a wide image, full text and link buttons. DrawCard
 * keeps two saveable states, the expanded/large-image pair and a simple-message flag. The small
 * card's text-layout callback can set that flag, and after that taps no longer expand the card.
 * The helper classes only hold arguments and call the matching composable, and the two previews
 * give DrawCard a sample notification with and without images.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.VectorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat


// 小卡片文本排版完成后的回调
class SmallCardTextLayoutListener(
    private val notification: NotificationData,
    private val setSimpleMessage: () -> Unit
) {
    /**
     * Receives the body's layout result and calls setSimpleMessage only for a notification flagged
     * as a text message whose text fits without visual overflow. If the text overflows or
     * isTextMessage is false, nothing is called.
     */
    fun onTextLaidOut(result: TextLayoutResult) {
        // 文本未溢出且为文本消息时,切换为简约模式
        val isTextTooLong = result.hasVisualOverflow
        if (!isTextTooLong && notification.isTextMessage) {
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
    /**
     * Passes setSimpleMessage as renderSmallCard's onTextLayout, readPush as its onCardClick, and
     * thumbnail as the picture shown beside the text.
     */
    @Composable
    fun content() {
        NotificationCard.renderSmallCard(notification, thumbnail, setSimpleMessage, readPush)
    }
}

// 小卡片的点击回调
class SmallCardPushAction(private val readPush: () -> Unit) {
    /**
     * Calls the stored readPush, with no argument, each time it is invoked.
     */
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
    /**
     * Passes isExpanded into DrawCard's isSimple parameter, so true makes the card start collapsed
     * whatever notification.isOpened says.
     */
    @Composable
    fun content() {
        NotificationCard.DrawCard(notification, isExpanded, onButtonClick)
    }
}

/** The notification box's card (the .2 file's members, built here as one copy). */
object NotificationCard {
    /**
     * isSimple only affects the initial state, where it forces a collapsed start. onClick receives
     * the url of the tapped button; when onClick is null, button taps do nothing.
     */
    @Composable
    fun DrawCard(
        notification: NotificationData,
        isSimple: Boolean = false,
        onClick: ((String) -> Unit)? = {}
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // first: card is expanded, second: a large image is available
            var cardState by rememberSaveable {
                // Computed once and then restored from saved state. For example, isSimple false,
                // isOpened true and a non-null thumbnail give (true, true): an expanded card with
                // the thumbnail as its header.
                mutableStateOf(Pair(!isSimple && notification.isOpened, notification.thumbnail != null))
            }
            // Set to true only by the small card's text-layout callback. Nothing here resets it,
            // so once set it blocks expansion for as long as this state is kept.
            var isSimpleMessage by rememberSaveable {
                mutableStateOf(false)
            }

            val (isExpanded, hasLargeImage) = cardState

            DateInfo(notification)

            Container {
                // The expanded card uses the thumbnail as its header only if one existed when the
                // state was created, then adds the buttons. The collapsed card shows
                // notification.image instead.
                if (isExpanded) {
                    renderLargeCard(notification, if (hasLargeImage) notification.thumbnail else null)
                    renderButtons(notification, onClick)
                } else {
                    // A click replaces cardState with (true, hasLargeImage), keeping the image
                    // part and only switching to expanded. The click is ignored once
                    // isSimpleMessage is true.
                    renderSmallCard(
                        notification,
                        notification.image,
                        onTextLayout = { isSimpleMessage = true },
                        onCardClick = { if (!isSimpleMessage) cardState = Pair(true, hasLargeImage) }
                    )
                }
            }
        }
    }

    /**
     * A fixed 34dp row, 12dp of which is bottom padding. SpaceBetween puts the date at the start
     * and the time at the end, both centred vertically.
     */
    @Composable
    fun DateInfo(notification: NotificationData) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(34.dp)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Title14(
                notification.date
            )

            Body14(
                notification.time,
                letterSpacing = 0.sp,
                color = ColorTheme.dateColor()
            )
        }
    }

    /**
     * onTextLayout fires only when the body fits in three lines and notification.thumbnail is
     * null; the bitmap parameter plays no part in that test. Clicks anywhere on the column go
     * through clearFocusOnClick to onCardClick.
     */
    @Composable
    fun renderSmallCard(
        notification: NotificationData,
        bitmap: Bitmap?,
        onTextLayout: () -> Unit,
        onCardClick: () -> Unit
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 14.dp)
                .clearFocusOnClick(onClick = { onCardClick() }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title16(notification.title, maxLines = 1)

            Row(
                Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the body the width left over after the 60dp image and its 10dp
                // start padding. With no image, the body gets 2dp of end padding instead of 0.
                Body14(
                    notification.body,
                    Modifier
                        .weight(1f)
                        .padding(end = if (bitmap == null) 2.dp else 0.dp),
                    color = ColorTheme.bodyColor(),
                    maxLines = 3,
                    onTextLayout = {
                        if (!it.hasVisualOverflow && notification.thumbnail == null) onTextLayout()
                    }
                )

                bitmap?.also {
                    Box(
                        Modifier
                            .padding(start = 10.dp)
                            .align(Alignment.CenterVertically),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(60.dp)
                                .clip(
                                    shape = RoundedCornerShape(8.dp)
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * The header image spans the full width with aspectRatio 2 and is cropped to fill it, so a
     * 360dp-wide card gets a 180dp-tall image. The body passes no maxLines here, unlike the
     * three-line limit on the small card.
     */
    @Composable
    fun renderLargeCard(notification: NotificationData, bitmap: Bitmap?) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            bitmap?.also {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f),
                    contentScale = ContentScale.Crop
                )
            }

            Title16(
                notification.title,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            Body14(
                notification.body,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = ColorTheme.bodyColor()
            )
        }
    }

    /**
     * Draws the optional underlined text buttons, then the single outlined main button. A text
     * button is drawn only when both its label and its url are non-blank, and tapping it sends
     * that url to onClick.
     */
    @Composable
    fun renderButtons(notification: NotificationData, onClick: ((String) -> Unit)?) {
        notification.textButtons?.also {
            Spacer(Modifier.height(13.dp))

            it.forEach { info ->
                if (info.label.isNotBlank() && info.url.isNotBlank()) {
                    TextButtonUnderlined(
                        text = info.label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 38.dp)
                            .padding(start = 16.dp, bottom = 2.dp),
                        horizontalArrangement = Arrangement.Start,
                        onClick = { onClick?.invoke(info.url) }
                    )
                }
            }
        }

        // The main button needs a non-blank label and a non-null deeplink. Its top gap is 10 when
        // equalsTrue holds for textButtons?.isNotEmpty(), which is null when the list is null, and
        // 20 otherwise.
        if (notification.button.isNotBlank() && notification.deeplink != null) {
            renderButton(
                notification.button,
                notification.deeplink,
                if (notification.textButtons?.isNotEmpty().equalsTrue()) 10 else 20,
                onClick
            )
        }
    }

    /**
     * height is the gap above the bordered pill, and the box is height + 40 tall, so the default
     * 20 gives a 60dp box holding a 40dp pill. clickable comes before padding, so the whole box,
     * gap included, takes taps, while border comes after it and outlines only the inner area.
     */
    @Composable
    fun renderButton(
        label: String,
        url: String,
        height: Int = 20,
        onClick: ((String) -> Unit)?
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.plus(40).dp)
                .clickable(onClick = { onClick?.invoke(url) })
                .padding(start = 16.dp, top = height.dp, end = 16.dp)
                .border(1.dp, Color(0xFFCCCCCC), RoundedCornerShape(40.dp)),
            contentAlignment = Alignment.Center
        ) {
            Label14(
                label,
                Modifier.padding(horizontal = 20.dp),
                maxLines = 1
            )
        }
    }

    /**
     * Plain accessors for a given MutableState; the two writers assign value, which makes any
     * composable reading that state recompose.
     */
    fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

    fun renderBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun writePairState(state: MutableState<Pair<Boolean, Boolean>>, value: Pair<Boolean, Boolean>) {
        state.value = value
    }

    /**
     * Builds preview data whose image and thumbnail default to bitmaps made from two drawable
     * resources. image becomes the small-card picture and thumbnail the expanded header, and
     * isOpened false with DrawCard's default isSimple makes the card start collapsed.
     */
    private fun sampleNotification(
        context: Context,
        bitmap: Bitmap? = (ContextCompat.getDrawable(context, R.drawable.notification_sample_thumbnail) as VectorDrawable).toBitmap(),
        bitmap2: Bitmap? = (ContextCompat.getDrawable(context, R.drawable.notification_sample_image) as VectorDrawable).toBitmap()
    ) = NotificationData(
        tableKey = "",
        messageId = "",
        date = "2023.11.01 (수)",
        time = "12:00",
        title = "매일 5천걸음 걷고 아이폰15Pro 당첨기회를 잡아보세요!",
        body = "(광고) 하루에 5천걸음만 걸어도 포인트가 쌓이는 건강한 걷기습관, 휴카가 더 많은 선물을 가지고 새로운 모습으로 찾아옵니다.\n\n" +
                "■ 휴카 캠페인이 무엇인가요? 환경과 건강을 위해, 차는 쉬고 나는 행동하는 누리의 선순환 프로젝트 입니다.\n\n" +
                "■ 저도 참여할 수 있나요? 누리 회원이라면, 누구나!\n\n" +
                "■ 어떻게 참여하나요? 누리 앱을 다운받고 회원 가입! 하루 5천걸음 걸으면 받을 수 있는 스탬프로 다양한 상품들에 자동으로 응모! 매일 매일 스탬프 받을 때마다 10누리포인트 적립까지!",
        image = bitmap,
        thumbnail = bitmap2,
        button = "휴카 이벤트 바로가기",
        textButtons = null,
        deeplink = null,
        isOpened = false,
        isTextMessage = false
    )

    @AppPreview
    @Composable
    fun renderImageThumbnailPreview() {
        // With both images, the thumbnail is non-null, so the simple-message flag is never set and
        // a tap expands the card.
        DrawCard(sampleNotification(LocalContext.current))
    }

    @AppPreview
    @Composable
    fun renderTextPreview() {
        // With both images null, the small card has no picture and the expanded card has no
        // header. If the body fits in three lines, the simple-message flag is set and taps no
        // longer expand the card.
        DrawCard(sampleNotification(LocalContext.current, null, null))
    }
}
