/*
 * Wraps the Switch composable in a class that holds its size, gap, granted flag, state holder and
 * callback, and passes them unchanged from content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class SwitchReapply(
    private val width: Dp,
    private val height: Dp,
    private val gapBetweenThumbAndTrackEdge: Dp,
    private val isNotificationGranted: Boolean,
    private val switchStateHolder: SwitchStateHolder<Boolean>,
    private val onState: (Boolean) -> Unit
) {
    @Composable
    fun content(){
        Switch(width,height,gapBetweenThumbAndTrackEdge,isNotificationGranted,switchStateHolder,onState)
    }
}
