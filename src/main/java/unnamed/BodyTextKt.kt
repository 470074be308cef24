/*
 * Provides body-text composables that wrap Material 3 Text with fixed typography: the primary font
 * family from AppFonts, normal weight, and a set size and line-height pair. Callers pass the
 * content and may override letter spacing, color, alignment, overflow, max lines, decoration and a
 * layout callback, and each is forwarded to Text unchanged. A preview shows both String variants
 * stacked in the center of the screen.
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The default letter spacing of -1sp tightens glyphs at 14sp. Ellipsis truncation only appears
 * when maxLines is lowered or the modifier limits the height, because the default allows unlimited
 * lines.
 */
@Composable
fun Body14(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = -1.sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // A 22sp line height on 14sp text adds 8sp of leading per line, so three lines take about 66sp
    // of height.
    Text(
        text = text,
        modifier = modifier,
        letterSpacing = letterSpacing,
        color = color,
        fontFamily = AppFonts.getPrimaryFontFamily(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp,
        overflow = overflow,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same parameters as Body14, but it takes an AnnotatedString, so span styles inside the text can
 * override the color, weight or decoration for their own ranges.
 */
@Composable
fun AnnotatedBody14(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = -1.sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        letterSpacing = letterSpacing,
        color = color,
        fontFamily = AppFonts.getPrimaryFontFamily(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 22.sp,
        overflow = overflow,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

@Composable
fun Body16(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = -1.sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // A 24sp line height on 16sp text gives 8sp of leading, the same gap as Body14, so mixed sizes
    // keep an even rhythm.
    Text(
        text = text,
        modifier = modifier,
        letterSpacing = letterSpacing,
        color = color,
        fontFamily = AppFonts.getPrimaryFontFamily(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
        overflow = overflow,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Preview only, with no parameters, so both variants render with their default black color and
 * -1sp spacing.
 */
@ComponentPreview
@Composable
private fun PreviewBody() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        Body14(text = "Body 14")
        Body16(text = "Body 16")
    }
}
