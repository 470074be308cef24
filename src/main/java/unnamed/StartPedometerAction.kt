/*
 * Checks the pedometer's requirements in order. At the first unmet one, it sets the view model's
 * dialog state and stops.
 */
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
        if (!serviceStateHolder.value.permission) {
            viewModel.uiState.quinaryState.value = PedometerDialogState.Permission
            return
        }
        // This runs only when the holder already reports permission. A failing system check here
        // leads to Restart, not Permission.
        if (!Pedometer.hasPermission(context)) {
            viewModel.uiState.quinaryState.value = PedometerDialogState.Restart
            return
        }
        Pedometer.refreshStatus(context)
        // Status is refreshed first. Battery is shown only when optimization is not ignored.
        if (BatteryOptimizationHelper.isBatteryOptimizationIgnored(context)) return
        viewModel.uiState.quinaryState.value = PedometerDialogState.Battery
    }
}
