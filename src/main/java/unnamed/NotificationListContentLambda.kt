/*
 * Holds the inputs for the notification list. When render is called inside a composition, it
 * forwards all five to NotificationList unchanged and in declaration order.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.StateFlow

class NotificationListContentLambda(
    private val memberId: String,
    private val targetMessageId: String,
    private val listUiStateStream: StateFlow<NotificationListUiState>,
    private val loadNext: (Context) -> Unit,
    private val consumeUrl: (String?) -> Unit
) {
    @Composable
    fun render() {
        NotificationList(
            memberId,
            targetMessageId,
            listUiStateStream,
            loadNext,
            consumeUrl
        )
    }
}
