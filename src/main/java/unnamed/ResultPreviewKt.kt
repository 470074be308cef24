/*
 * Shows a row of four boxed text fields once a completion check passes, with each field tied by
 * its index to a shared CodeInputState. Each field reads its text from that state and writes every
 * edit back to it. When a field gains focus, it asks the keyboard callback to show the keyboard.
 * It then either records its index as focused or, if the state rejects the index, moves focus one
 * field left and calls truncateField with the previous index.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ResultPreview(
    isCompletedProvider: () -> Boolean,
    textFieldHandler: CodeInputState = CodeInputState(),
    controlKeyboard: (Boolean) -> Unit = {}, modifier: Modifier = Modifier
) {
    // The provider is called during composition, so any Compose state it reads makes this function
    // recompose when that state changes; when it returns false, nothing is drawn.
    if (isCompletedProvider()) {
        Row(
            modifier = modifier
                .width(264.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Four 60dp boxes take 240dp of the 264dp row, so SpaceBetween splits the remaining
            // 24dp into three 8dp gaps.
            repeat(4) { index ->
                ChunkBox(index, textFieldHandler, controlKeyboard)
            }
        }
    }
}

@Composable
private fun ChunkBox(
    index: Int,
    textFieldHandler: CodeInputState,
    controlKeyboard: (Boolean) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same source lasts across recompositions; the field reports focus into it
    // and isFocused is collected from it.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Handle focus changes
    if (isFocused) {
        controlKeyboard(true)
        if (textFieldHandler.isValidIndex(index)) {
            textFieldHandler.setFocusedIndex(index)
        } else {
            // For example, when focus lands on index 3 and the state rejects it, focus moves to
            // the field at index 2 and truncateField receives 2.
            focusManager.moveFocus(FocusDirection.Left)
            textFieldHandler.truncateField(index - 1)
        }
    }

    val currentTextFieldValue = textFieldHandler.getFieldValue(index)
    val text = TextStyle(fontSize = 18.sp, textAlign = TextAlign.Center)

    BasicTextField(
        value = currentTextFieldValue,
        onValueChange = { textFieldHandler.setFieldValue(index, it) },
        textStyle = text,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->

            Box(
                modifier = Modifier
                    .size(60.dp, 50.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .then(
                        if (isFocused) {
                            // The border uses the same 8dp corner radius as the clip, so it
                            // follows the rounded outline.
                            Modifier.border(
                                1.5.dp,
                                ColorPalette.backgroundColor,
                                RoundedCornerShape(8.dp)
                            )
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                innerTextField()
            }
        }
    )
}

@Preview
@Composable
private fun ResultPreviewPreview() {
    // Whether this preview shows the row depends on the provider's result being positive.
    ResultPreview(
        isCompletedProvider = {
            STLaxm.STLayd(913077647, byteArrayOf(103), -1486816410, -827775510, false).toInt() > 0
        },
        textFieldHandler = CodeInputState.getInstance(),
    )
}
