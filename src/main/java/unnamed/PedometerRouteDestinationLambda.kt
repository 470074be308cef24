/*
 * Opens the guide dialog by writing PedometerDialogState.Guide into the view model's quinaryState
 * each time it is invoked.
 */
package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class PedometerRouteDestinationLambda(val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0), Function0<Unit> {
    fun navigateToDestination() {
        viewModel.uiState.quinaryState.value = (PedometerDialogState.Guide)
    }

    public override operator fun invoke() = navigateToDestination()
}
