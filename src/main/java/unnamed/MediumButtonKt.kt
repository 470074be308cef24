/*
 * Two pill-shaped Compose buttons, each 40 dp tall with a centered Label14 caption: one filled,
 * one outlined. Both route taps through the clearFocusOnClick modifier, and previews render each
 * one with a sample label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SolidButtonMedium(
    label: String,
    onClick: () -> Unit = {},
    width: Dp = 90.dp,
    textColor: Color = Color.White,
    backgroundColor: Color = Color.Black
) {
    // Clipping comes before the background so the fill takes the rounded shape. A 20 dp corner
    // radius on a 40 dp height gives fully round ends.
    Box(
        Modifier
            .size(width = width, height = 40.dp)
            .clip(RoundedCornerShape(size = 20.dp))
            .background(backgroundColor)
            .clearFocusOnClick(onClick),
        contentAlignment = Alignment.Center
    ) {
        Label14(label, color= textColor)
    }
}

/**
 * The default outlineColor comes from ColorTheme.outlineColor() during composition whenever a
 * caller leaves it out.
 */
@Composable
fun LineButtonMedium(
    label: String,
    onClick: () -> Unit = {},
    width: Dp = 90.dp,
    textColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
    outlineColor: Color = ColorTheme.outlineColor()
) {
    // The border gets the same 20 dp rounded shape as the clip, so the 1 dp outline follows the
    // rounded corners rather than a rectangle.
    Box(
        Modifier
            .size(width = width, height = 40.dp)
            .clip(RoundedCornerShape(size = 20.dp))
            .background(backgroundColor)
            .border(1.dp, outlineColor, RoundedCornerShape(20.dp))
            .clearFocusOnClick(onClick),
        contentAlignment = Alignment.Center
    ) {
        Label14(label, color = textColor)
    }
}

@Preview
@Composable
fun PreviewSolidMedium() {
    SolidButtonMedium(label = "예")
}

@Preview
@Composable
fun PreviewLineMedium() {
    LineButtonMedium(label = "아니오")
}
