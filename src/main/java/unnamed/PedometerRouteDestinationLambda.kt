package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PedometerRouteDestinationLambda(val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0), Function0<Unit> {
    fun navigateToDestination() =
        viewModel.getUiState().navigationState().set(PedometerDialogState.Guide)

    public override operator fun invoke() = navigateToDestination()
}
