package unnamed

import androidx.compose.runtime.Composable

class PedometerScreenServiceStateContent(
    private val uiState: SettingsState,
    private val maxWidth: Float,
) : @Composable (PedometerServiceState) -> Unit {

    @Composable
    override fun invoke(serviceState: PedometerServiceState) {
        renderServiceState(serviceState)
    }

    @Composable
    private fun renderServiceState(serviceState: PedometerServiceState) {
        if (serviceState.isActive) {
            serviceStatus(
                color = uiState.quaternaryState,
                maxWidth = maxWidth,
            )
        }
    }
}
