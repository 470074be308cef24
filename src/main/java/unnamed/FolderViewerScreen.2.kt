/*
 * Shows a text file as a scrolling list of selectable lines, with a toolbar above it.
 * TextReaderScreen asks the view model to load the file, then connects the toolbar's callbacks to
 * the model's font-size and filter methods and to list scrolling. Viewer draws model.pages using
 * model.fontSize and a monospace font that is loaded lazily. The toolbar's scroll actions and
 * Viewer's LazyColumn share one scroll state.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivo.browsermode.explorer.ui.textreader.TextReaderScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

const val monoFontPath = "system/fonts/DroidSansMono.ttf"

// Null when the typeface cannot be loaded.
val monoFont = lazy {
    // If createFromFile or FontFamily throws, getOrNull yields null. Because of lazy, this runs on
    // the first read of value, and that result, null included, is then reused.
    runCatching {
        val typeFace = Typeface.createFromFile(
            EncodedStrings.decodeD(-1770773995, byteArrayOf(), -1862265216, -1449947324, false)
        )
        FontFamily(typeFace)
    }.getOrNull()
}

@Preview
@Composable
private fun Preview() {
    TextReaderScreen(null)
}

@Composable
fun TextReaderScreen(
    filePath: String? = null,
    model: TextReaderScreenViewModel = viewModel(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // The key is the constant null, so this runs once when the screen enters composition. It does
    // not run again if filePath changes.
    LaunchedEffect(null) {
        model.loadFile(filePath)
    }
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // The first read here performs the font file load during composition.
    val font = monoFont.value
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextReaderToolbar(
            decreaseFontSize = { model.decreaseFontSize() },
            increaseFontSize = { model.increaseFontSize() },
            scrollToTop = {
                scope.launch {
                    listState.animateScrollToItem(0)
                }
            },
            scrollToBottom = {
                scope.launch {
                    // lastIndex is size minus one, so with 10 pages this scrolls to item 9.
                    listState.animateScrollToItem(
                        model.pages.lastIndex
                    )
                }
            },
            onFilterInputDone = { text ->
                model.filterPages(text)
                focusManager.clearFocus()
            },
        )
        // Passing the same listState lets the toolbar's scroll calls move this list.
        Viewer(listState, model.pages, font, model.fontSize)
    }
}

@Composable
private fun Viewer(
    listState: LazyListState,
    lines: List<String>,
    font: FontFamily?,
    fontSize: Float,
) {
    // Lets the user select and copy text across the rendered lines.
    SelectionContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background())
            .padding(
                horizontal = 4.dp
            )
    ) {
        LazyColumn(
            state = listState,
        ) {
            // Only the rows in view are composed, one Text for each index into lines.
            items(
                count = lines.size,
            ) { index ->
                Text(
                    text = lines[index],
                    color = AppColors.link(),
                    fontSize = fontSize.sp,
                    fontFamily = font,
                )
            }
        }
    }
}
