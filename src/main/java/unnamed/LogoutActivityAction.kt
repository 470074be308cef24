/*
 * A callback that, when run, calls resetAppData with the stored Activity and the
 * notification-state setter, passing both unchanged.
 */
package unnamed

import android.app.Activity

class LogoutActivityAction(
    private val activity: Activity,
    private val setNotificationState: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        resetAppData(activity, setNotificationState)
    }
}
