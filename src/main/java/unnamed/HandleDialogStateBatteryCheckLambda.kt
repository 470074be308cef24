package unnamed

import android.content.Context

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class HandleDialogStateBatteryCheckLambda(val context: Context, val serviceStateHolder: ServiceStateHolder<PedometerServiceState>, val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    fun checkBatteryAndUpdateState() {
        PedometerController.onPermissionGranted(this.context)
        this.serviceStateHolder.update(HandleDialogStateServiceStateLambda())
        if (!BatteryOptimizationHelper.isBatteryOptimizationIgnored(this.context)) {
            viewModel.getUiState().navigationState().set(PedometerDialogState.Battery)
        } else {
            viewModel.goBack()
        }
    }

    public override operator fun invoke() = checkBatteryAndUpdateState()
}
