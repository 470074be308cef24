/*
 * Lets Compose re-run HandleDialogState with the dialog state, view model, service-state holder
 * and three callbacks captured at construction. Only the composer is taken from each call; every
 * other argument, including the changed flags, comes from the fields.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class HandleDialogStateContentLambda(val state: PedometerDialogState, val viewModel: PedometerScreenViewModel, val serviceStateHolder: ServiceStateHolder<PedometerServiceState>, val startPedometer: Function0<Unit>, val requestBatteryOptimization: Function1<Context, Unit>, val moveAppSettings: Function1<Context, Unit>, val changedFlags: Int) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    // Restarts the dialog with the captured flags; the passed-in flags are not used
    fun restartDialog(`$composer`: Composer?, `$changed`: Int) {
        // The captured flags are ORed with 0 or 1, chosen by whether a parsed value exceeds zero,
        // then passed through updateChangedFlags.
        HandleDialogState(this.state, this.viewModel, this.serviceStateHolder, this.startPedometer, this.requestBatteryOptimization, this.moveAppSettings, `$composer`,
            updateChangedFlags(this.changedFlags or (if (Integer.parseInt(STLaxm.STLayc(byteArrayOf(20), -1688121308, 685217665, -142757472, false)) <= 0) 0 else 1)))
    }

    public override operator fun invoke(`$composer`: Composer?, `$changed`: Int) {
        // The incoming value goes through ValueBridge.convert with a 0- or 1-element array and is
        // cast back to Int.
        restartDialog(`$composer`, ValueBridge.convert(`$changed`, ValueBridge.INT_KIND,
            arrayOfNulls<Any>(if (Integer.parseInt(STLaxm.STLaye(233918385, 1063891518, byteArrayOf(125), 584244876, false)) <= 1) 0 else 1)) as Int)
    }
}
