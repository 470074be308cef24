/*
 * Calls the supplied battery-optimization request with the captured context, then sends the view
 * model back, so the dialog closes whatever the request does.
 */
package unnamed

import android.content.Context

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class HandleDialogStateBatteryLambda(val requestBatteryOptimization: Function1<Context, Unit>, val context: Context, val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    fun requestBatteryAndStop() {
        requestBatteryOptimization(this.context)
        viewModel.goBack()
    }

    public override operator fun invoke() = requestBatteryAndStop()
}
