/*
 * Shows a modal bottom sheet inside a full-screen Compose Dialog. The sheet slides up from the
 * bottom edge once the dialog is first composed. The close icon and the optional button each slide
 * it back out before calling the caller's callback. One saveable visible flag drives the
 * AnimatedVisibility, and the composition's coroutine scope runs each exit in order: hide, wait
 * 200 ms, then call back. Back press and outside taps are off by default, which leaves the icon
 * and the button as the usual ways out.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.ralvivo.core.ui.cds.icon.IconType
import com.ralvivo.core.ui.cds.popup.boxSampleLambda
import com.ralvivo.core.ui.cds.popup.scrollSampleLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BottomSheet(
    title: String,
    description: String? = null,
    buttonLabel: String? = null,
    buttonTextColor: Color = White,
    buttonBackground: Color = ColorTheme.primary,
    dimAmount: Float = 0.4f,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Starts false so the LaunchedEffect below can flip it and trigger the enter slide; being
    // saveable, the value is restored after a configuration change.
    val visible = rememberSaveable { mutableStateOf(false) }
    // Coroutines launched here are cancelled when BottomSheet leaves composition, which also cuts
    // short any pending hide-then-callback sequence.
    val coroutineScope = rememberCoroutineScope()

    // usePlatformDefaultWidth is false so the content can fill the window and the Box can pin the
    // sheet to the bottom; onDismissRequest fires only for the back or outside-tap dismissals
    // enabled here, never for the close icon or button.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    ) {
        // The cast assumes the dialog content view's parent is a DialogWindowProvider, and the dim
        // amount is applied again on every recomposition of this block.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        dialogWindowProvider.window.setDimAmount(dimAmount)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Enter starts one full sheet height below its resting place, while exit travels 1.2
            // times the height, so a 300 px sheet moves 360 px and ends fully off screen.
            AnimatedVisibility(
                visible = visible.value,
                enter = slideInVertically(
                    initialOffsetY = { it }
                ),
                exit = slideOutVertically(targetOffsetY = { (it * 1.2).toInt() }),
            ) {
                // Widths are capped at 420 dp and centred by BottomCenter; clip comes before
                // background so the top corners are rounded, and the top padding sits outside the
                // scrolling area.
                Column(
                    modifier = Modifier
                        .widthIn(max = 420.dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(White)
                        .padding(top = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Icon24(
                        type = IconType.CLOSE,
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(horizontal = 20.dp), onClick = {
                            coroutineScope.launch {
                                visible.value = false
                                delay(200L)
                                onCancel()
                            }
                        }
                    )
                    Title20(title = title, Modifier.padding(horizontal = 20.dp))
                    // Skipped only when description is null; an empty string still takes up its
                    // padding.
                    description?.let {
                        Body14(
                            text = description,
                            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    content()
                    // Without a label there is no button, so onConfirm can never be called.
                    buttonLabel?.let {
                        Box(
                            modifier = Modifier
                                .height(82.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 16.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .background(buttonBackground)
                                .clearFocusOnClick {
                                    // Same hide, wait, then call-back order as the close icon,
                                    // ending in onConfirm.
                                    coroutineScope.launch {
                                        visible.value = false
                                        delay(200L)
                                        onConfirm()
                                    }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Label16(text = buttonLabel, color = buttonTextColor)
                        }
                    }
                }
            }
        }
    }
    // A constant key runs this once each time the sheet enters composition, after it first draws
    // hidden, so the sheet slides in.
    LaunchedEffect(key1 = null) { visible.value = true }
}

@DebugPreview
@Composable
private fun PreviewBottomSheet() {
    // Preview with every optional text set and scrolling sample content.
    BottomSheet(
        title = "타이틀입니다.\n타이틀입니다.",
        description = "디스크립션입니다",
        buttonLabel = "버튼",
        content = scrollSampleLambda
    )
}

@Composable
@PreviewAnnotation
private fun PreviewBottomSheetNoDescription() {
    // Preview with the description left out, so the spacer follows the title directly.
    BottomSheet(
        title = "타이틀입니다.\n타이틀입니다.",
        buttonLabel = "버튼",
        content = boxSampleLambda,
    )
}
