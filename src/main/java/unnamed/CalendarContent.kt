/*
 * Composable function object that picks the calendar body from the pedometer service state. It
 * shows the monthly result for the tertiary settings state, sized by maxWidth, while the service
 * is active, and only a spacer otherwise.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CalendarContent(
    private val uiState: SettingsState,
    private val maxWidth: Dp
) : @Composable (PedometerServiceState) -> Unit {

    @Composable
    override fun invoke(serviceState: PedometerServiceState) {
        if (serviceState.isActive) {
            MonthlyResult(uiState.tertiaryState, maxWidth)
        } else {
            // Keeps a 16 dp vertical gap in place of the result.
            Spacer(Modifier.height(16.dp))
        }
    }
}
