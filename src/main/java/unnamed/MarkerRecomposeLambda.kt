/*
 * Keeps the service state holder, index and modifier so that a no-argument composable call renders
 * Marker with them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MarkerRecomposeLambda(
    private val serviceStateHolder: StateHolder<PedometerServiceState>,
    private val index: Int,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        Marker(serviceStateHolder, index, modifier)
    }
}
