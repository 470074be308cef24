package unnamed

import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralvivo.core.ui.cds.icon.IconType

// Shared atoms of the settings screens, under the names their callers use.

// The thick grey band between groups of a settings list, as the alarm setting screen draws between its sections.
@Composable
fun ListDivider() {
    Divider(thickness = 8.dp, color = ColorTheme.grey200)
}

/** A full-width 1dp rule between settings rows. */
@Composable
fun Hr(color: Color) {
    HorizontalDivider(thickness = 1.dp, color = color)
}

/** The right chevron at the end of a settings row; tapping it does what the row does. */
@Composable
fun ArrowRight(tint: Color? = null, onClick: () -> Unit) {
    Icon24(IconType.ARROW_RIGHT, tint = tint, onClick = onClick)
}

/** Grey of a row's description text. */
fun AppColors.BodyColor(): Color = ColorTheme.bodyColor()

/** The app's accent (the notifications' orange). */
fun AppColors.AccentColor(): Color = Color(accentColor())
