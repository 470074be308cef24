/*
 * Draws a reader toolbar: a row of five tinted icons, with an optional filter text field below it.
 * Four of the icons pass their clicks to the caller's font-size and scroll callbacks. The search
 * icon flips a local isFiltering flag kept in remember state. While that flag is true, a text
 * field is composed under the row. The field keeps its own typed text and hands it to
 * onFilterInputDone only when the keyboard's Done action fires.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun TextReaderToolbar(
    increaseFontSize: () -> Unit,
    decreaseFontSize: () -> Unit,
    scrollToTop: () -> Unit,
    scrollToBottom: () -> Unit,
    onFilterInputDone: (String) -> Unit
) {
    // This toggle is owned by this composable and starts false, so the filter field is hidden on
    // first composition.
    var isFiltering by remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(AppColors.mlink),
            Arrangement.SpaceEvenly,
            Alignment.CenterVertically
        ) {
            // ArrowDropDown points down, so turning it 180 degrees gives an up arrow for the
            // larger font.
            ToolIcon(Icons.Default.ArrowDropDown,
                rotate = 180f,
                onClick = increaseFontSize)
            ToolIcon(Icons.Default.ArrowDropDown,
                onClick = decreaseFontSize)
            // ArrowBack points left and Compose rotates clockwise, so 90 gives an up arrow for the
            // top and 270 a down arrow for the bottom.
            ToolIcon(Icons.Default.ArrowBack,
                height = 30,
                rotate = 90f,
                onClick = scrollToTop)
            ToolIcon(Icons.Default.ArrowBack,
                height = 30,
                rotate = 270f,
                onClick = scrollToBottom)
            // This is the only icon that changes local state instead of calling out, and closing
            // the field does not call onFilterInputDone.
            ToolIcon(Icons.Default.Search,
                height = 30,
                onClick = { isFiltering = !isFiltering })
        }
        // When the flag turns false, the field leaves composition and its remembered text is
        // dropped, so reopening it starts empty.
        if(isFiltering) {
            FilterTextField(onFilterInputDone)
        }
    }
}

@Composable
private fun ToolIcon(
    imageVector: ImageVector,
    width: Int = 40,
    height: Int = 40,
    rotate: Float = 0f,
    onClick: () -> Unit
) {
    // No content description is given; the size is in dp and is 40 by 40 unless overridden.
    Icon(imageVector,
        null, Modifier
            .size(width.dp, height.dp)
            .rotate(rotate)
            .clickable(onClick = onClick),
        tint = AppColors.link)
}

@Composable
private fun FilterTextField(onDone: (String) -> Unit) {
    var input by remember { mutableStateOf("") }
    // The typed text lives only here, and the caller sees it on Done, not on each keystroke.
    TextField(
        input, { input = it },
        Modifier.fillMaxWidth().background(AppColors.lowlink).padding(horizontal = 20.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = AppColors.link,
            unfocusedTextColor = AppColors.link,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            onDone(input)
        })
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview passes no-op lambdas, so only the search toggle does anything when clicked.
    TextReaderToolbar( {}, {}, {}, {}, {} )
}
