/*
 * Reports the granted permission, rewrites the service state, and then shows the battery dialog or
 * goes back, depending on whether battery optimization is ignored.
 */
package unnamed

import android.content.Context

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class HandleDialogStateBatteryCheckLambda(val context: Context, val serviceStateHolder: ServiceStateHolder<PedometerServiceState>, val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    fun checkBatteryAndUpdateState() {
        Pedometer.onPermissionGranted(this.context)
        // The passed function keeps the current permission flag and derives the second flag from a
        // parsed value.
        this.serviceStateHolder.update(HandleDialogStateServiceStateLambda())
        // The state update comes first, so it applies on both branches.
        if (!BatteryOptimizationHelper.isBatteryOptimizationIgnored(this.context)) {
            viewModel.uiState.quinaryState.value = (PedometerDialogState.Battery)
        } else {
            viewModel.goBack()
        }
    }

    public override operator fun invoke() = checkBatteryAndUpdateState()
}
