/*
 * Builds the full-screen OCR capture screen in Jetpack Compose. OcrScreenRoute binds an
 * OcrScreenViewModel to OcrScreen, handing it method references for reads and writes and the view
 * model's shared CodeInputState. OcrScreen stacks the camera view, overlay, guide, result preview,
 * confirm button and custom keyboard in one Box, where later children draw over earlier ones. Taps
 * on empty space clear focus and report a keyboard visibility flag to the view model.
 */
package unnamed

import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvivo.cardocr.ui.OcrScreenViewModel

/**
 * Passes method references such as model::isLoading rather than their current values, so each
 * value is read only inside whichever child calls it, not here at the route level.
 */
@Composable
fun OcrScreenRoute(
    view: View?,
    onConfirm: () -> Unit = {},
    controlFlash: (Boolean) -> Unit = {},
    finish: () -> Unit = {},
    model: OcrScreenViewModel = viewModel()
) {
    // Selection handles use the palette's background color and the selection highlight uses its
    // border color, for every text field under the provider below.
    val selectionColors = TextSelectionColors(
        handleColor = ColorPalette.backgroundColor,
        backgroundColor = ColorPalette.borderColor
    )

    // Toolbar that is never shown, so no copy/paste menu appears on text selection
    val emptyToolbar = object : TextToolbar {
        // The empty body means the copy, paste, cut and select-all callbacks are never invoked.
        override fun showMenu(
            rect: Rect,
            onCopyRequested: (() -> Unit)?,
            onPasteRequested: (() -> Unit)?,
            onCutRequested: (() -> Unit)?,
            onSelectAllRequested: (() -> Unit)?
        ) {
        }

        override fun hide() {}
        // Because status is fixed at Hidden, Compose always treats this toolbar as closed.
        override val status = TextToolbarStatus.Hidden
    }

    // Both locals apply to everything composed inside this block, including OcrTheme and every
    // text field in OcrScreen.
    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors,
        LocalTextToolbar provides emptyToolbar
    ) {
        OcrTheme {
            OcrScreen(
                view = view,
                isCompletedProvider = model::isLoading,
                controlFlash = controlFlash,
                finish = finish,
                textFieldHandler = model.resultStore,
                controlKeyboard = model::updateDialogVisible,
                onConfirm = onConfirm,
                keyboardStateProvider = model::isDialogVisible,
                keyList = model.selection2,
                refreshKeys = model::resetSelection
            )
        }
    }
}

/**
 * Plain number turned into dp at the use site, so the content column is at most 500dp wide and
 * centered by the black outer Box on wider screens.
 */
const val MaxContentWidth = 500

@Composable
fun OcrScreen(
    view: View?,
    isCompletedProvider: () -> Boolean,
    controlFlash: (Boolean) -> Unit = {},
    finish: () -> Unit = {},
    textFieldHandler: CodeInputState,
    controlKeyboard: (Boolean) -> Unit = {},
    onConfirm: () -> Unit = {},
    keyboardStateProvider: () -> Boolean,
    keyList: List<Int?>,
    refreshKeys: () -> Unit = {},
) {
    val currentFocusManager = LocalFocusManager.current
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        // The tap handler clears focus with a force flag taken from whether an STLaxm result is
        // above zero. It then passes controlKeyboard a flag taken from whether another STLaxm
        // result is above one.
        Box(
            Modifier
                .widthIn(max = MaxContentWidth.dp)
                .fillMaxSize()
                .clearFocusOnTap {
                    currentFocusManager.clearFocus(
                        force = STLaxm.STLayk(1705351941, 2118847921, 1853199956, 452601452, byteArrayOf(-20), false)
                            .toInt() > 0
                    )
                    controlKeyboard(STLaxm.STLaya(15284340, byteArrayOf(-54), -1664156553, false).toInt() > 1)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // Box draws children in declaration order, so the camera view sits at the bottom of
            // the stack. CustomKeyboard comes last and draws over ConfirmButton, which shares its
            // BottomCenter alignment.
            CameraPreviewView(view)
            CameraOverlay(isCompletedProvider, Modifier.matchParentSize())
            TopBar(controlFlash, finish)
            Guide(Modifier.align(Alignment.TopCenter))
            ResultPreview(
                isCompletedProvider,
                textFieldHandler,
                controlKeyboard,
                Modifier.align(Alignment.Center)
            )

            ConfirmButton(
                isCompletedProvider,
                onConfirm,
                Modifier.align(Alignment.BottomCenter)
            )

            // Keys write straight into the shared CodeInputState through insert and delete. The
            // last lambda clears focus and then sends controlKeyboard a flag derived from an
            // STLaxm comparison.
            CustomKeyboard(
                keyboardStateProvider,
                keyList,
                textFieldHandler::insert,
                textFieldHandler::delete,
                refreshKeys,
                {
                    currentFocusManager.clearFocus()
                    controlKeyboard(
                        STLaxm.STLayc(byteArrayOf(-95), 1639046828, 746500131, -2077681146, false).toInt() > 1
                    )
                },
                Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * A null view renders nothing, which is how the preview runs without a camera. The factory, and
 * with it setClipToOutline, runs once when the AndroidView is first created.
 */
@Composable
private fun CameraPreviewView(view: View?) {
    if (view == null) return
    AndroidView(
        factory = {
            view.apply {
                setClipToOutline(
                    STLaxm.STLaye(-745703062, -1524245365, byteArrayOf(46), 1684408950, false).toInt() > 0
                )
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Renders OcrScreen with no camera view, the CodeInputState instance from getInstance and a
 * twelve-slot key list that mixes digits with null entries. Both provider flags come from STLaxm
 * comparisons.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun OcrScreenPreview() {
    val textState = CodeInputState.getInstance()
    val keys = listOf(
        0, 1, 2,
        3, 4, null,
        5, 6, 7,
        8, null, 9
    )

    OcrScreen(
        view = null,
        isCompletedProvider = {
            STLaxm.STLayk(-428833930, 599462558, 1152470205, -2012641536, byteArrayOf(76), false).toInt() > 0
        },
        textFieldHandler = textState,
        keyboardStateProvider = {
            STLaxm.STLayj(-323843078, 2039023983, 2083638936, byteArrayOf(-6), 371307034, false).toInt() > 1
        },
        keyList = keys
    )
}
