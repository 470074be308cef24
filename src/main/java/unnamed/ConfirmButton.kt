/*
 * Draws a full-width 70 dp bar as a confirm button, orange when the caller reports completion and
 * grey otherwise. Completion is read once per composition through a provider lambda, and that one
 * value both picks the colour and gates the click.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ConfirmButton(
    isCompletedProvider: () -> Boolean,
    onConfirm: () -> Unit,
    modifier: Modifier
) {
    val isCompleted = isCompletedProvider()
    val buttonBg = Color(if (isCompleted) 0xFFF05014 else 0xFFC4C4C4)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(buttonBg)
            .clickable {
                // Taps while incomplete are still taken by clickable but do nothing, so onConfirm
                // runs only when the last read gave true.
                if (isCompleted) onConfirm()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "",
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
