package unnamed

class AlarmSettingNavClickAlt(
    private val toAlarmSettingScreen: () -> Unit
) : () -> Unit {

    fun navigate() {
        toAlarmSettingScreen()
    }

    override fun invoke() {
        navigate()
    }
}
