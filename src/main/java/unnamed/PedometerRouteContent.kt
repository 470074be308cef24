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
        ps_handle_dialog_state(
            dialogState = state,
            viewModel = viewModel,
            pedometerState = serviceStateHolder,
            onStartPedometer = startPedometer,
            onRequestPermission = viewModel::requestPermission,
            onOpenSettings = viewModel::openAppSettings,
        )
    }
}
