package unnamed

/**
 * Destinations of the settings NavHost (ConfigNavGraph); the sub-screens' routes are the ones ConfigRoute navigates to.
 */
sealed class ConfigScreen(val route: String) {
    object Main : ConfigScreen("main")

    object Push : ConfigScreen("push")

    object Version : ConfigScreen("version")

    object AlarmSetting : ConfigScreen("alarmSetting")
}
