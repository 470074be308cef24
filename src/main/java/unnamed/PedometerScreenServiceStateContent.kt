/*
 * Composable function of the service state that shows Rankings, built from quaternaryState and the
 * captured width, only while the service is active.
 */
package unnamed

import androidx.compose.ui.unit.Dp

import androidx.compose.runtime.Composable

class PedometerScreenServiceStateContent(
    private val uiState: SettingsState,
    private val maxWidth: Dp,
) : @Composable (PedometerServiceState) -> Unit {

    @Composable
    override fun invoke(serviceState: PedometerServiceState) {
        renderServiceState(serviceState)
    }

    @Composable
    private fun renderServiceState(serviceState: PedometerServiceState) {
        // When the service is inactive, nothing is emitted.
        if (serviceState.isActive) {
            Rankings(
                uiState = uiState.quaternaryState,
                maxWidth = maxWidth,
            )
        }
    }
}
