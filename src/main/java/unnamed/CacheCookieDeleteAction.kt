package unnamed

import android.app.Activity

class CacheCookieDeleteAction(
    private val activity: Activity,
    private val setNotificationState: (Boolean) -> Unit
) : () -> Unit {

    fun deleteCookies() {
        resetAppData(activity, setNotificationState)
    }

    override fun invoke() {
        deleteCookies()
    }
}
