/*
 * Opens app settings for the captured context, then checks battery optimization. If it is still
 * not ignored, the battery dialog is shown after a delay; otherwise the view model goes back.
 */
package unnamed

import android.content.Context

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.delay

class HandleDialogStateSettingsLambda(val moveAppSettings: Function1<Context, Unit>, val context: Context, val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    fun openSettingsAndCheck() {
        moveAppSettings(this.context)
        if (!BatteryOptimizationHelper.isBatteryOptimizationIgnored(this.context)) {
            // On this branch the view model is not sent back; the coroutine only sets the dialog
            // state after 500 ms.
            launchOnMain {
                delay(500)
                viewModel.uiState.quinaryState.value = (PedometerDialogState.Battery)
            }
        } else {
            viewModel.goBack()
        }
    }

    public override operator fun invoke() = openSettingsAndCheck()
}
