/*
 * Renders Logout with the stored notification-state setter. changedFlags is kept but not read
 * here.
 */
package unnamed

import androidx.compose.runtime.Composable

class LogoutNotificationComposable(
    private val setNotificationState: (Boolean) -> Unit,
    private val changedFlags: Int
) {

    @Composable
    fun content() {
        Logout(setNotificationState)
    }
}
