package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Theme of the card OCR screen (dark, over the camera, with the palette's accent). */
@Composable
fun OcrTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(primary = ColorPalette.backgroundColor),
        content = content
    )
}

/** Runs [onTap] on a tap that no child consumed (the OCR screen clears the focus and closes the keypad). */
fun Modifier.clearFocusOnTap(onTap: () -> Unit): Modifier =
    pointerInput(Unit) { detectTapGestures { onTap() } }
