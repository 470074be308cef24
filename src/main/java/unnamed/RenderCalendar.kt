/*
 * Composable function object that stores its arguments and passes them unchanged to
 * SmombieCalendar, so the calendar can be handed around as a plain function value.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class RenderCalendar(
    private val serviceStateHolder: StateHolder<PedometerServiceState>,
    private val uiState: SettingsState,
    private val moveCalendar: (Int) -> Unit,
    private val maxWidth: Dp
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SmombieCalendar(
            serviceStateHolder, uiState, moveCalendar, maxWidth
        )
    }
}
