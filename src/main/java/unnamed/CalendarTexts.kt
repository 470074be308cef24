package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The day number in a calendar cell. */
@Composable
fun dayLabel(text: String, fontWeight: FontWeight) {
    Text(
        text = text,
        color = ColorTheme.textColor,
        fontSize = 14.sp,
        fontWeight = fontWeight,
        fontFamily = AppFonts.secondaryFontFamily,
    )
}

/** A short text (the calendar's month arrows) with room on both sides for the finger. */
@Composable
fun TextWithPadding(text: String, modifier: Modifier = Modifier, paddingHorizontal: Int) {
    Body14(text = text, modifier = modifier.padding(horizontal = paddingHorizontal.dp))
}

/** Draws [content] only while the pedometer service is not active (the calendar's sample-data cover). */
@Composable
fun ifState(stateHolder: StateHolder<PedometerServiceState>, content: @Composable () -> Unit) {
    if (!stateHolder.value.isActive) content()
}
