/*
 * Renders one card body for a given index: a graph animation wired to the marker holder and card
 * UI state, then a service badge drawn through withStateHolder on the marker holder.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class IndexCardBodyLambda(
    private val boxScope: BoxScope,
    private val markerStateHolder: StateHolder<Boolean>,
    private val indexCardUiState: IndexCardUiState,
    private val serviceStateHolder: StateHolder<PedometerServiceState>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // Failures here are swallowed so the rest of the card still renders
        runCatching {
            GraphAnimation(
                index,
                ServiceToggleRef(markerStateHolder),
                IndexCardStateUpdater(indexCardUiState)
            )
        }
        // This runs outside runCatching, so the badge still draws after a graph failure, but its
        // own failures are not swallowed.
        withStateHolder(markerStateHolder) { ServiceBadgeContent(serviceStateHolder, index, boxScope).drawBadge(it) }
    }
}
