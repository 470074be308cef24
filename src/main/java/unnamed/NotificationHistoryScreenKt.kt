/*
 * Shows the notification history screen. A route composable takes state and callbacks from a
 * Hilt-provided view model and hands them to a stateless screen, which draws a top bar, the
 * notification list, a loading overlay and a network error alert. The list collects a StateFlow of
 * NotificationListUiState and shows either lazy cards or an empty placeholder. Effects in the list
 * call the context callback whenever the items change, clear the app's status-bar notifications
 * once, and scroll to the card matching the opening messageId. Previews feed the screen fixed
 * flows built from sample or empty data.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.VectorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvivo.ui.notification.NotificationHistoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun PushHistoryRoute(
    memberId: String,
    messageId: String,
    onBack: () -> Unit,
    consumeUrl: (String) -> Unit,
    model: NotificationHistoryViewModel = hiltViewModel()
) {
    // The flags are passed on as function references rather than values, so the screen reads
    // isLoading and isDialogVisible only while it composes the overlay and the alert.
    val uiState = model.uiState
    val loadingState: () -> Boolean = model::isLoading
    val networkErrorState: () -> Boolean = model::isDialogVisible
    // The retry callback is wired to dismissDialog and the context callback to loadNext; the
    // screen only decides when each one is called.
    val invokeRefresh: () -> Unit = model::dismissDialog
    val invokeContext: (Context) -> Unit = model::loadNext

    PushHistoryScreen(
        memberId = memberId,
        messageId = messageId,
        isLoading = loadingState,
        flow = uiState,
        hasNetworkError = networkErrorState,
        onRetry = invokeRefresh,
        onContext = invokeContext,
        onUrl = consumeUrl,
        onBack = onBack
    )
}

@Composable
fun PushHistoryScreen(
    memberId: String = "",
    messageId: String = "",
    isLoading: () -> Boolean,
    flow: StateFlow<NotificationListUiState>,
    hasNetworkError: () -> Boolean,
    onRetry: () -> Unit = {},
    onContext: (Context) -> Unit = {},
    onUrl: (String) -> Unit = {},
    onBack: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTheme.grey200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTopBar(title = "알림", clickable = onBack)
        NotificationList(memberId, messageId, flow, onContext, onUrl)
    }

    LoadingBarOverlay(isLoading)

    NetworkErrorAlert(hasNetworkError, onRetry)
}

@Composable
fun NotificationList(
    memberId: String,
    messageId: String,
    flow: StateFlow<NotificationListUiState>,
    onContext: (Context) -> Unit,
    onUrl: (String) -> Unit,
) {
    val context = LocalContext.current
    val uiState = flow.collectAsState()
    val state = rememberLazyListState()

    // Keyed on the items list, so this runs on first composition and again each time a new list
    // arrives. With this route it calls loadNext every time the list changes.
    LaunchedEffect(key1 = readState(uiState).items) {
        onContext(context)
    }

    if (readState(uiState).items.isNotEmpty()) { // 알림 목록
        // The width is capped at 430dp before fillMaxSize, so on wide screens the list stays
        // narrow and is centred by the parent Column.
        LazyColumn(
            modifier = Modifier.widthIn(max = 430.dp).fillMaxSize().padding(horizontal = 20.dp),
            state = state,
            content = {
                items(readState(uiState).items) { notification ->
                    NotificationCard.DrawCard(
                        notification = notification,
                        isSimple = notification.messageId == messageId,
                        onClick = onUrl
                    )
                }
            }
        )
    } else { // 빈리스트
        EmptyList()
    }

    // The Unit key makes this run once each time the list enters composition. It cancels every
    // notification this app is still showing in the status bar.
    LaunchedEffect(key1 = Unit) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    // Scroll to the message the screen was opened for once the list is loaded
    LaunchedEffect(key1 = readState(uiState).items.isNotEmpty()) {
        // indexOfFirst returns -1 when nothing matches, for example with the default empty
        // messageId, and then no scroll happens. With items whose ids are "1" and "2" and
        // messageId "2", the index is 1.
        val index = readState(uiState).items.indexOfFirst { it.messageId == messageId }
        if (index >= 0) {
            state.scrollToItem(index)
        }
    }
}

@Composable
private fun EmptyList() {
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = 96.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // If building the empty-state image throws, runCatching swallows the error and only the
        // text below is shown.
        runCatching {
            Image(
                painter = painterResource(id = R.drawable.img_notification_empty),
                contentDescription = null,
                modifier = Modifier.width(178.dp)
            )
        }
        Body14(
            text = "도착한 알림이 없어요.\n새로운 소식이 생기면 알려드릴게요!",
            color = ColorTheme.grey600,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun NetworkErrorAlert(
    hasNetworkError: () -> Boolean,
    onRetry: () -> Unit
) {
    // The lambda is read during composition, so the alert shows for as long as it returns true.
    // Confirm, back press and an outside tap all call onRetry.
    if (hasNetworkError()) {
        // 알림 리스트를 불러오는 과정에서 네트워크 오류 발생 에러 알럿
        Alert(
            title = "알림함에 다시 접속해 주세요",
            content = "일시적인 네트워크 오류로 알림을 불러오지 못했어요. 알림함에 재접속한 후 다시 확인해 주세요.",
            onConfirm = onRetry,
            onDismissRequest = onRetry,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    }
}

/**
 * Builds two fixed entries for the preview. Both share tableKey "1", and only the first has an
 * image, a thumbnail and a button label. The vector resources are cast and turned into bitmaps
 * here.
 */
private fun createSampleNotifications(context: Context) = listOf(
    NotificationData(
        tableKey = "1",
        messageId = "1",
        date = "2023.11.01 (수)",
        time = "12:00",
        title = "매일 5천걸음 걷고 아이폰15Pro 당첨기회를 잡아보세요!",
        body = "(광고) 하루에 5천걸음만 걸어도 포인트가 쌓이는 건강한 걷기습관, 휴카가 더 많은 선물을 가지고 새로운 모습으로 찾아옵니다.\n\n" +
                "■ 휴카 캠페인이 무엇인가요?\n" +
                "환경과 건강을 위해, 차는 쉬고 나는 행동하는 하늘의 선순환 프로젝트 입니다.\n\n" +
                "■ 저도 참여할 수 있나요?\n" +
                "하늘 회원이라면, 누구나!\n\n" +
                "■ 어떻게 참여하나요?\n" +
                "하늘 앱을 다운받고 회원 가입!\n하루 5천걸음 걸으면 받을 수 있는 스탬프로 다양한 상품들에 자동으로 응모!\n" +
                "매일 매일 스탬프 받을 때마다 10하늘포인트 적립까지!",
        image = (ContextCompat.getDrawable(context, R.drawable.img_sample_push_icon) as VectorDrawable).toBitmap(),
        thumbnail = (ContextCompat.getDrawable(context, R.drawable.img_sample_push_image) as VectorDrawable).toBitmap(),
        button = "휴카 이벤트 바로가기",
        textButtons = null,
        deeplink = null,
        isOpened = true,
        isTextMessage = false,
    ),
    NotificationData(
        tableKey = "1",
        messageId = "2",
        date = "2023.10.23 (월)",
        time = "16:10",
        title = "폭설 안전 운전 안내",
        body = "하늘과 함께 안전운전하고 계신가요?\n\n오후 3시~5시에 한파 예보가 있어 안내해 드립니다.\n\n" +
                "■ 일시 : 오후 3시~5시 예상\n\n" +
                "■ 지역 : 서울\n\n" +
                "■ 한파, 폭설엔 이렇게!\n차량 운행은 가급적 자제해 주세요.\n기온이 낮아지면 차량 배터리가 방전될 수 있기 때문에 주기적인 관리가 필요해요.\n" +
                "빙판길에서는 저단 기어와 엔진 브레이크를 사용해 주세요.\n\n" +
                "도움이 필요하시면 고객센터로 연락해 주세요.\n고객센터 1234-5678",
        image = null,
        thumbnail = null,
        button = "",
        textButtons = null,
        deeplink = null,
        isOpened = true,
        isTextMessage = false
    ),
)

@PreviewMarker
@Composable
fun PushHistoryPreview() {
    val context = LocalContext.current
    // A non-empty list takes the LazyColumn branch. The screen's default empty messageId matches
    // neither entry, so no card is simple and no scroll happens.
    val flow = MutableStateFlow(NotificationListUiState(createSampleNotifications(context), false))
    PushHistoryScreen(
        isLoading = { false },
        flow = flow,
        hasNetworkError = { false }
    )
}

@PreviewMarker
@Composable
fun PushHistoryPreviewEmpty() {
    // An empty list makes NotificationList draw EmptyList instead of the LazyColumn.
    val flow = MutableStateFlow(NotificationListUiState(emptyList(), false))
    PushHistoryScreen(
        isLoading = { false },
        flow = flow,
        hasNetworkError = { false }
    )
}

/**
 * Returns the current value of the collected state. Calling it inside a composable subscribes that
 * scope to later updates of the flow.
 */
fun readState(state: State<NotificationListUiState>): NotificationListUiState {
    return state.value
}
