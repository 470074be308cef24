package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

private suspend fun ScrollToTargetMessage(
    lazyListState: LazyListState,
    listUiState: State<NotificationListUiState>,
    targetMessageId: String,
) {
    val targetIndex =
        listUiState
            .value
            .items
            .indexOfFirst { it.messageId == targetMessageId }
    if (targetIndex > 0) {
        // The list starts with a header item, so item positions are shifted by one.
        lazyListState.animateScrollToItem(
            index = targetIndex + 1,
        )
    }
}
