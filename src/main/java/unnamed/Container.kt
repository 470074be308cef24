/*
 * Wraps composable content in a full-width column with 12dp rounded corners and a white fill.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The white rounded box a notification card is drawn in. */
@Composable
fun Container(content: @Composable () -> Unit) {
    // clip comes before background so the fill is cut to the rounded shape instead of drawing
    // square corners.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(ColorTheme.white)
    ) {
        content()
    }
}
