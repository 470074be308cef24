/*
 * Stores the service and marker holders, card UI state and guide callback so that a no-argument
 * composable call renders IndexCard with them.
 */
package unnamed

import androidx.compose.runtime.Composable

class IndexCardRecomposeLambda(
    private val serviceStateHolder: StateHolder<PedometerServiceState>,
    private val indexCardUiState: IndexCardUiState,
    private val markerStateHolder: StateHolder<Boolean>,
    private val showGuide: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IndexCard(serviceStateHolder, indexCardUiState, markerStateHolder, showGuide)
    }
}
