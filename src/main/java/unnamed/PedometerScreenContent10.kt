/*
 * Captures every PedometerScreen argument in a class that is a no-argument composable function, so
 * the whole screen can be passed around and rendered later just by invoking the instance.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

class PedometerScreenContent10(
    private val serviceStateHolder: ServiceStateHolder<PedometerServiceState>,
    private val uiState: SettingsState,
    private val startPedometer: () -> Unit,
    private val showNotificationRequest: () -> Unit,
    private val showGuide: () -> Unit,
    private val moveCalendar: (Int) -> Unit,
    private val finish: () -> Unit,
    private val openLink: () -> Unit,
    private val reportBannerAppear: () -> Unit,
    private val scrollState: ScrollState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        render()
    }

    @Composable
    private fun render() {
        // Callback names differ from parameter names: showNotificationRequest feeds
        // onNavigateToMain and showGuide feeds onNavigateToDestination. Keep this mapping in step
        // when renaming either side.
        PedometerScreen(
            serviceStateHolder = serviceStateHolder,
            uiState = uiState,
            onStartPedometer = startPedometer,
            onNavigateToMain = showNotificationRequest,
            onNavigateToDestination = showGuide,
            onMoveCalendar = moveCalendar,
            finish = finish,
            openLink = openLink,
            reportBannerAppear = reportBannerAppear,
            scrollState = scrollState,
        )
    }
}
