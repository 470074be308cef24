/*
 * Shows a modal dialog with a title, a scrollable body and one confirm button, plus a preview that
 * passes it a long message. The title, body and button share one Box and are placed by alignment,
 * so the body's padding keeps it clear of the title above and the button below.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Preview
@Composable
private fun Preview() {
    // Twenty repetitions make the body taller than its area, so the preview shows scrolling.
    val message = buildString {
        repeat(20) {
            append("알림이 발생했어요.")
        }
    }
    ComposeDialogOneButton(
        title = "알림",
        message = message
    )
}

/**
 * The default content draws message only when it is non-null, and a custom content ignores
 * message.
 */
@Composable
fun ComposeDialogOneButton(
    title: String,
    message: String? = null,
    content : @Composable () -> Unit = { message?.let { DialogContentText(it) } },
    buttonTitleConfirm: String = "확인",
    onConfirm : (() -> Unit)? = null,
    dismissRequest: (() -> Unit)? = null,
) {
    val scroll = rememberScrollState(0)
    // With both dismiss flags false, back presses and outside taps do not close the dialog.
    Dialog(
        onDismissRequest = {
            dismissRequest?.invoke()
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
    {
        // Width is capped at 280dp before the padding, so the children get at most 240dp.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(10.dp))
                .requiredWidthIn(max = 280.dp)
                .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            DialogTitle(
                title,
                modifier = Modifier.align(Alignment.TopStart)
            )

            // The 38dp top clears the title. The 68dp bottom leaves room for the 40dp button plus
            // a 28dp gap. The padding sits outside verticalScroll, so it does not scroll.
            Box(
                modifier = Modifier
                    .requiredHeightIn(min = 150.dp)
                    .padding(top = 38.dp, bottom = 68.dp)
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .verticalScroll(scroll)
            ) { content() }

            // A null onConfirm makes the click do nothing, and buttonColors' first argument sets
            // the black container.
            TextButton(
                onClick = {
                          onConfirm?.invoke()
                },
                modifier = Modifier
                    .height(40.dp)
                    .width(90.dp)
                    .align(Alignment.BottomCenter),
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    Color(0xFF000000)
                )

            ) {
                ListItemTitle(
                    title = buttonTitleConfirm,
                    color = Color.White
                )
            }
        }
    }
}
