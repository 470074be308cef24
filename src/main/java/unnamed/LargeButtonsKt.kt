/*
 * Draws two 50dp-high, full-width, pill-shaped buttons: a filled one and an outlined one, each
 * centring its label in a Box. Both extend the caller's modifier into one chain that ends by
 * passing onClick to clearFocusOnClick, and previews render each with a sample label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun SolidButtonLarge(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    textColor: Color = Color.White,
    backgroundColor: Color = ColorTheme.primary
) {
    // Padding comes before clip and background, so the 20dp side margins stay uncoloured, and a
    // 25dp corner radius is half of the 50dp height, which gives fully rounded ends.
    val buttonModifier = modifier
        .height(50.dp)
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .clip(RoundedCornerShape(25.dp))
        .background(backgroundColor)
        .clearFocusOnClick(onClick)

    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        Label16(
            text = label,
            color = textColor
        )
    }
}

@Composable
fun LineButtonLarge(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    textColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
    outlineColor: Color = ColorTheme.outlineColor()
) {
    val buttonModifier = modifier
        .fillMaxWidth()
        .height(50.dp)
        .padding(horizontal = 20.dp)
    // The border uses the same 25dp shape as the clip so the outline follows the rounded edge, and
    // it comes after the background so it draws on top of it.
    val clearButtonModifier = buttonModifier
        .clip(RoundedCornerShape(25.dp))
        .background(backgroundColor)
        .border(1.dp, outlineColor, RoundedCornerShape(25.dp))
        .clearFocusOnClick(onClick)

    Box(
        modifier = clearButtonModifier,
        contentAlignment = Alignment.Center
    ) {
        Label16(
            text = label,
            color = textColor
        )
    }
}

@Preview
@Composable
fun PreviewSolidLarge() {
    SolidButtonLarge("예")
}

@Preview
@Composable
fun PreviewLineLarge() {
    LineButtonLarge("아니요")
}
