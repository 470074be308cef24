/*
 * Exposes viewModel.isDialogVisible as a () -> Boolean: invoke reads the current value on each
 * call through get, and set writes it back.
 */
package unnamed

import com.ralvivo.ui.notification.NotificationHistoryViewModel

class PushHistoryRouteFlagProperty2(
    private val viewModel: NotificationHistoryViewModel
) : () -> Boolean {
    fun get(): Boolean = viewModel.isDialogVisible

    fun set(value: Boolean) {
        viewModel.isDialogVisible = value
    }

    override fun invoke(): Boolean = get()
}
