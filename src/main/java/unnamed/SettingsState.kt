package unnamed

import androidx.compose.runtime.Stable

@Stable
class SettingsState(
    primary: TodaySteps = TodaySteps.createDefault(),
    senderConfigValue: IndexCardUiState = IndexCardUiState.createDefault(),
    secondary: WeekSteps = WeekSteps.lastSevenDays(),
    tertiary: CalendarUiState = CalendarUiState.buildMonth(),
    quaternary: StateItem? = null,
    quinary: PedometerDestination = PedometerDestination.Default
) {

    val primaryState = ValueState(primary)
    val secondaryState = ValueState(secondary)
    val tertiaryState = ValueState(tertiary)
    val quaternaryState = ValueState(quaternary)
    val quinaryState = ValueState(quinary)
    val senderConfig = senderConfigValue
    val loadingFlag = ValueState(false)
}
