/*
 * Adapts NotificationHistoryViewModel.loadNext into a (Context) -> Unit callback, passing the
 * given context straight through.
 */
package unnamed

import android.content.Context

import com.ralvivo.ui.notification.NotificationHistoryViewModel

class PushHistoryRouteContextAction(
    private val viewModel: NotificationHistoryViewModel
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        viewModel.loadNext(context)
    }
}
