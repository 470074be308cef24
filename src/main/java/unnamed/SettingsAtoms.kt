package unnamed

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Shared atoms of the settings screens, under the names their callers use.

// The thick grey band between groups of a settings list, as the alarm setting screen draws between its sections.
@Composable
fun ListDivider() {
    Divider(thickness = 8.dp, color = ColorTheme.grey200)
}
