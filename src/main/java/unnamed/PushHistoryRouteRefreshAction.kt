/*
 * Acts as a () -> Unit whose invoke goes through refresh, which only calls dismissDialog on the
 * view model.
 */
package unnamed

import com.ralvivo.ui.notification.NotificationHistoryViewModel

class PushHistoryRouteRefreshAction(
    private val viewModel: NotificationHistoryViewModel
) : () -> Unit {
    fun refresh() {
        viewModel.dismissDialog()
    }

    override fun invoke() {
        refresh()
    }
}
