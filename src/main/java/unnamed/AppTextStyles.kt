/*
 * Composable text helpers that each draw one Material3 Text with a fixed heading or body style.
 * Every font size and line height goes through getTextDp, which reads the current LocalDensity, so
 * the text keeps the same physical size whatever font scale the user has set. All five share
 * -0.04em letter spacing and differ only in size, weight, color and padding.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

// Text size in sp that matches the given dp value, so it does not follow the font scale.
@Composable
fun getTextDp(dp: Int): TextUnit {
    // Reading LocalDensity is why this must be called from a composable; a density change
    // recomposes every caller.
    val density = LocalDensity.current
    return density.dpToSp(dp)
}

private fun Density.dpToSp(dp: Int): TextUnit {
    // Dp.toSp divides out the font scale, so at a font scale of 1.3, 14.dp gives about 10.8sp,
    // which renders back at 14dp.
    return dp.dp.toSp()
}

@Composable
fun ListItemTitle(title: String, color: Color = Color.Black, modifier: Modifier = Modifier) {
    Text(
        text = title, modifier = modifier, style = TextStyle(
            color = color,
            fontSize = getTextDp(14),
            fontWeight = FontWeight.W400,
            letterSpacing = (-0.04).em,
            lineHeight = getTextDp(21)
        )
    )
}

@Composable
fun AppBarTitle(title: String, modifier: Modifier = Modifier) {
    // Line height equals font size, so the title gets no extra leading.
    Text(
        text = title,
        modifier = modifier,
        style = TextStyle(
            fontSize = getTextDp(16),
            fontWeight = FontWeight.W700,
            letterSpacing = (-0.04).em,
            lineHeight = getTextDp(16)
        )
    )
}

@Composable
fun PushSoundListTitle(title: String) {
    // Padding is fixed here and there is no modifier parameter, so callers cannot change this
    // spacing.
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
        style = TextStyle(
            color = Color(0xFFACACAC),
            fontSize = getTextDp(12),
            fontWeight = FontWeight.W700,
            letterSpacing = (-0.04).em,
            lineHeight = getTextDp(18)
        )
    )
}

@Composable
fun DialogTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        style = TextStyle(
            fontSize = getTextDp(18),
            fontWeight = FontWeight.W700,
            letterSpacing = (-0.04).em,
            lineHeight = getTextDp(26)
        )
    )
}

@Composable
fun DialogContentText(message: String) {
    // With no modifier parameter, size and placement come only from the parent layout.
    Text(
        text = message,
        style = TextStyle(
            color = Color(0xFF808080),
            fontSize = getTextDp(16),
            fontWeight = FontWeight.W400,
            letterSpacing = (-0.04).em,
            lineHeight = getTextDp(24)
        )
    )
}
