/*
 * Fills a LazyListScope with a header item, one card per notification in the current UI state and,
 * once that state is completed, a footer. The class is itself a function of LazyListScope, so it
 * can be passed directly as list content; invoke just forwards to populate.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvivo.ui.notification.`ComposableSingletons$NotificationHistoryScreenKt`

internal class NotificationListBuilder(
    private val listUiState: State<NotificationListUiState>,
    private val targetMessageId: String,
    private val consumeUrl: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        populate(scope)
    }

    internal fun populate(scope: LazyListScope) {
        // The header takes index 0, so each card sits one position after its index in items.
        scope.item(content = `ComposableSingletons$NotificationHistoryScreenKt`.lambda1)
        val items =
            listUiState
                .value
                .items
        // Keys come from messageId, so ids must be unique within the list. The single constant
        // content type lets every card reuse the same slots.
        scope.items(
            items = items,
            key = { item -> item.messageId },
            contentType = { 0 },
        ) { item ->
            DrawCard(item, item.messageId == targetMessageId, consumeUrl)
        }
        if (listUiState.value.completed) {
            scope.item {
                // The state is read inside the item, so the footer follows later state. With 80
                // items the footer is 74dp and shows the limit notice; with 79 it is a bare 20dp
                // spacer.
                val hasItems = listUiState.value.items.size >= 80

                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(if (hasItems) 74.dp else 20.dp)
                            .padding(top = 12.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    if (hasItems) {
                        Body14(
                            text = "최대 80개까지 확인 가능합니다.",
                            color = ColorTheme.gray500,
                        )
                    }
                }
            }
        }
    }
}
