/*
 * Draws bold text in four fixed sizes through one private helper that passes each styling
 * parameter on to Material 3's Text. Each public function fixes only the size and forwards its
 * arguments, with the same defaults: black, letter spacing of -1 sp, ellipsis on overflow and no
 * line limit. The font family comes from AppFonts.primaryFontFamily, and the line height follows
 * the size.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Bold titles of the design system (14 to 20), beside Label12/14/16 and Body14/16 (same parameters, line height 1.5 times the size). */
@Composable
private fun Title(
    text: String,
    size: Int,
    modifier: Modifier,
    letterSpacing: TextUnit,
    color: Color,
    textAlign: TextAlign?,
    overflow: TextOverflow,
    maxLines: Int,
    textDecoration: TextDecoration?,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // The line height uses integer arithmetic: size * 3 / 2 gives 21 for 14, 24 for 16, 27 for 18
    // and 30 for 20, and an odd size rounds down, so 15 would give 22.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = size.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.primaryFontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = (size * 3 / 2).sp,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * A null textAlign leaves alignment to Text's default, and onTextLayout defaults to a no-op.
 */
@Composable
fun Title14(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Title(text, 14, modifier, letterSpacing, color, textAlign, overflow, maxLines, textDecoration, onTextLayout)

/**
 * Same defaults as Title14, with only the size changed.
 */
@Composable
fun Title16(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Title(text, 16, modifier, letterSpacing, color, textAlign, overflow, maxLines, textDecoration, onTextLayout)

/**
 * Same defaults as Title14, with only the size changed.
 */
@Composable
fun Title18(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Title(text, 18, modifier, letterSpacing, color, textAlign, overflow, maxLines, textDecoration, onTextLayout)

/**
 * Unlike the other three, this one takes its text as title, so a caller passing it by name must
 * write title =.
 */
@Composable
fun Title20(
    title: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = (-1).sp,
    color: Color = Color.Black,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = Title(title, 20, modifier, letterSpacing, color, textAlign, overflow, maxLines, textDecoration, onTextLayout)
