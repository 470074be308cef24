/*
 * Three label composables wrap the Material 3 Text with a fixed font size, weight and line height,
 * and all use the shared primary font family. Each one passes its caller-facing parameters
 * straight through to Text, so the three differ only in those three fixed values. A private
 * preview stacks one of each in a centred column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Smallest label, at 12sp Bold. The defaults are −1sp letter spacing, black text, ellipsis
 * overflow and no line limit.
 */
@Composable
fun Label12(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // An 18sp line height on 12sp text gives 1.5× spacing. With maxLines left at Int.MAX_VALUE,
    // the ellipsis only appears when the available height clips the text, so pass a limit to
    // truncate by line count.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.primaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 18.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Medium-weight 14sp label with the same parameter set and defaults as Label12.
 */
@Composable
fun Label14(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // A 22sp line height on 14sp text gives about 1.57×, a little looser than the other two
    // labels.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.primaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 22.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Largest label, 16sp Medium, with the same parameters as the other two.
 */
@Composable
fun Label16(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // A 24sp line height on 16sp text gives 1.5×, the same ratio as Label12.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.primaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 24.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

// Preview function
@ComponentPreview
@Composable
private fun PreviewLabel() {
    // The column fills the preview and centres the labels, so their sizes can be compared side by
    // side.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Label12(text = "Label 12")
        Label14(text = "Label 14")
        Label16(text = "Label 16")
    }
}
