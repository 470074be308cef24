/*
 * Exposes viewModel.isLoading as a () -> Boolean: invoke reads the current value through get, and
 * set writes it back.
 */
package unnamed

import com.ralvivo.ui.notification.NotificationHistoryViewModel

class PushHistoryRouteFlagProperty1(
    private val viewModel: NotificationHistoryViewModel
) : () -> Boolean {
    fun get(): Boolean = viewModel.isLoading

    fun set(value: Boolean) {
        viewModel.isLoading = value
    }

    override fun invoke(): Boolean = get()
}
