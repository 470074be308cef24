package unnamed

import com.ralvivo.activity.config.navigation.ConfigComposeActivity

class BrowserModeExitAction(
    private val activity: ConfigComposeActivity
) : () -> Unit {

    fun exitBrowser() {
        SettingsToggle.setDevMode(
            activity,
            StringDecoder.decode(byteArrayOf(63), 2057860011, 1040744959, -554600366, 992752608, false).toInt() > 1
        )
        activity.finish()
    }

    override fun invoke() {
        exitBrowser()
    }
}
