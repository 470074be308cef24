/*
 * Acts as a composable function of a PedometerDialogState: each call hands the given state to
 * HandleDialogState, along with the same view model, holder and callbacks every time.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

class PedometerRouteContent(
    private val viewModel: PedometerScreenViewModel,
    private val serviceStateHolder: ServiceStateHolder<PedometerServiceState>,
    private val startPedometer: () -> Unit,
) : @Composable (PedometerDialogState) -> Unit {

    @Composable
    override fun invoke(state: PedometerDialogState) {
        content(state)
    }

    @Composable
    private fun content(state: PedometerDialogState) {
        // The notification result starts the pedometer. Battery requests and the settings action
        // go to the view model's requestPermission and openAppSettings.
        HandleDialogState(
            dialogState = state,
            viewModel = viewModel,
            serviceStateHolder = serviceStateHolder,
            onNotificationResult = startPedometer,
            onBatteryRequest = viewModel::requestPermission,
            onOpenSettings = viewModel::openAppSettings,
        )
    }
}
