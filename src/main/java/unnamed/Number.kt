/*
 * Renders numeric text at five fixed type sizes by wrapping Material 3 Text. Each composable pins
 * one font size, a matching line height and AppFonts.secondaryFontFamily, and passes every other
 * styling argument through unchanged. All five share one parameter list with identical defaults,
 * so a caller can switch sizes by changing only the function name. A private preview stacks the
 * five sizes in a centred column for comparison.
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
 * Draws text at 14 sp on a 20 sp line, which adds 6 sp of leading. By default the text is bold,
 * black, ellipsized and has no line limit. Passing null for fontWeight or textAlign leaves that
 * attribute to the surrounding text style instead of overriding it. onTextLayout receives the
 * measured layout, for example to read the line count or check for overflow.
 */
@Composable
fun Number14(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow =  TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = { }
) {
    // Callers cannot change the size, line height or font family set here; only the remaining
    // parameters are forwarded. The ellipsis appears only once text exceeds maxLines, so a caller
    // wanting a single truncated line passes maxLines = 1.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = fontWeight,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 20.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same contract as Number14, at 16 sp on a 24 sp line, which gives 8 sp of leading and a 1.5
 * ratio.
 */
@Composable
fun Number16(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow =  TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = { }
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = fontWeight,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 24.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same contract at 18 sp on a 26 sp line; the leading stays 8 sp, so the ratio tightens to about
 * 1.44.
 */
@Composable
fun Number18(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow =  TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = { }
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        fontWeight = fontWeight,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 26.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same contract at 22 sp on a 32 sp line, with 10 sp of leading.
 */
@Composable
fun Number22(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow =  TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = { }
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 22.sp,
        fontWeight = fontWeight,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 32.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Same contract at 28 sp on a 42 sp line, returning to the 1.5 ratio of the 16 sp size.
 */
@Composable
fun Number28(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = 0.sp,
    fontWeight: FontWeight? = FontWeight.Bold,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow =  TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = { }
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 28.sp,
        fontWeight = fontWeight,
        fontFamily = AppFonts.secondaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = 42.sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Private, so nothing outside this file can call it.
 */
@PreviewAnnotation
@Composable
private fun PreviewNumber() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every row shows the same ten digits with all defaults, so rows differ only in size and
        // line height, smallest first.
        Number14(text = "0123456789")
        Number16(text = "0123456789")
        Number18(text = "0123456789")
        Number22(text = "0123456789")
        Number28(text = "0123456789")
    }
}
