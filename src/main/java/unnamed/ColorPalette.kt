package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the card OCR screen: accent (selection handle, confirm key), selection border, key dividers. */
object ColorPalette {
    val backgroundColor: Color = Color(ColorTheme.ColorPalette.Red)
    val borderColor: Color = Color(ColorTheme.ColorPalette.Red).copy(alpha = 0.25f)
    val textColor: Color = Color(ColorTheme.ColorPalette.Grey400)
}
