/*
 * Bundles every argument of PushHistoryScreen. When render is called within a composition, it
 * passes them through in declaration order.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.StateFlow

/**
 * loadingStateProvider and dialogStateProvider are functions, so each call returns the state
 * current at that call rather than a value fixed when this object was built.
 */
class PushHistoryScreenComposable(
    private val memberId: String,
    private val messageId: String,
    private val loadingStateProvider: () -> Boolean,
    private val listUiStateStream: StateFlow<NotificationListUiState>,
    private val dialogStateProvider: () -> Boolean,
    private val dialogClicked: () -> Unit,
    private val loadNext: (Context) -> Unit,
    private val consumeUrl: (String?) -> Unit,
    private val onBack: () -> Unit
) {
    @Composable
    fun render() {
        PushHistoryScreen(
            memberId,
            messageId,
            loadingStateProvider,
            listUiStateStream,
            dialogStateProvider,
            dialogClicked,
            loadNext,
            consumeUrl,
            onBack
        )
    }
}
