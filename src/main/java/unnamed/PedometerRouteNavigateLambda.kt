/*
 * Writes PedometerDialogState.Notification into the view model's quinaryState on each invoke and
 * changes nothing else.
 */
package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class PedometerRouteNavigateLambda(val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0), Function0<Unit> {
    fun navigateToMain() {
        viewModel.uiState.quinaryState.value = (PedometerDialogState.Notification)
    }

    public override operator fun invoke() = navigateToMain()
}
