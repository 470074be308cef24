/*
 * Holds the state for a Compose screen. Most constructor values are wrapped in ValueState holders
 * so they can be replaced later, and the loading flag starts at false.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
class SettingsState(
    todayStepsState: TodayStepsState = TodayStepsState.sample(),
    settings: IndexCardUiState = IndexCardUiState.createDefault(),
    secondary: GraphScale = GraphScale.defaultScale,
    calendar: CalendarUiState = CalendarUiState.buildMonth(),
    ranking: RankingUiState? = null,
    quinary: PedometerDialogState = PedometerDialogState.Idle
) {

    val primaryState = ValueState(todayStepsState)
    val secondaryState = ValueState(secondary)
    val tertiaryState = ValueState(calendar)
    val quaternaryState = ValueState(ranking)
    val quinaryState = ValueState(quinary)
    /**
     * Unlike its siblings, this value is stored as given rather than wrapped in a ValueState.
     */
    val senderConfig = settings
    val loadingFlag = ValueState(false)
}
