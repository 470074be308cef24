/*
 * Draws a small pill-shaped clickable button with its label centered in a Box; the caller's
 * modifier is applied first, then the fixed styling chain.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SolidButtonSmall(label: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}, textColor: Color = Color.White, backgroundColor: Color = Color.Black) {
    Box(modifier = modifier.then(
        Modifier
            .height(32.dp)
            .widthIn(min = 58.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .clearFocusOnClick(onClick)
            .padding(horizontal = 13.dp).padding(bottom = 1.dp)
    ), contentAlignment = Alignment.Center){
        Label14(text = label, color = textColor)
    }
}

@Preview
@Composable
internal fun PreviewSolidSmall() {
    SolidButtonSmall(label = "예")
}
