package unnamed

class AlarmSettingNavClick(
    private val toAlarmSettingScreen: () -> Unit
) : () -> Unit {

    fun navigate() {
        toAlarmSettingScreen()
    }

    override fun invoke() {
        navigate()
    }
}
