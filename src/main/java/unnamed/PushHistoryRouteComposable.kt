/*
 * Captures the route's two identifiers, its two callbacks and a NotificationHistoryViewModel.
 * Within a composition, render passes all five to PushHistoryRoute in declaration order.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.ralvivo.ui.notification.NotificationHistoryViewModel

class PushHistoryRouteComposable(
    private val memberId: String,
    private val messageId: String,
    private val onBack: () -> Unit,
    private val consumeUrl: (String?) -> Unit,
    private val viewModel: NotificationHistoryViewModel
) {
    @Composable
    fun render() {
        PushHistoryRoute(
            memberId,
            messageId,
            onBack,
            consumeUrl,
            viewModel
        )
    }
}
