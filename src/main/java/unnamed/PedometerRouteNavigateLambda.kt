package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PedometerRouteNavigateLambda(val viewModel: PedometerScreenViewModel) : Lambda<Unit>(0), Function0<Unit> {
    fun navigateToMain() =
        viewModel.getUiState().navigationState().set(PedometerDialogState.Notification2)

    public override operator fun invoke() = navigateToMain()
}
