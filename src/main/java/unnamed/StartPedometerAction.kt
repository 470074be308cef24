package unnamed

import android.content.Context

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

class StartPedometerAction(
    private val serviceStateHolder: ServiceStateHolder<PedometerServiceState>,
    private val viewModel: PedometerScreenViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    private fun execute() {
        if (!serviceStateHolder.value.isPermission) {
            viewModel.uiState.quinaryState.value = PedometerDialogState.Permission
            return
        }
        if (!PedometerController.hasPermission(context)) {
            viewModel.uiState.quinaryState.value = PedometerDialogState.Denied
            return
        }
        PedometerController.refreshStatus(context)
        if (ps_is_battery_optimization_ignored(context)) return
        viewModel.uiState.quinaryState.value = PedometerDialogState.Battery
    }
}
