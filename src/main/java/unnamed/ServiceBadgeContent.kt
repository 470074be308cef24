/*
 * Draws a Marker in the bottom-end corner of the supplied BoxScope, but only while shouldExpand is
 * true.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ServiceBadgeContent(
    private val serviceStateHolder: ServiceStateHolder<PedometerServiceState>,
    private val index: Int,
    private val scope: BoxScope
) {
    @Composable
    fun drawBadge(shouldExpand: Boolean) {
        if (shouldExpand) {
            Marker(
                stateHolder = serviceStateHolder,
                index = index.coerceIn(0, 100),
                modifier = scope.run {
                    // Modifier.align is only available with BoxScope as a receiver, which is why
                    // it runs inside scope.run.
                    Modifier.align(Alignment.BottomEnd)
                }
            )
        }
    }
}
