/*
 * Shows a modal two-button confirmation dialog built with Jetpack Compose: a title, a body slot,
 * and a cancel/confirm button pair. Nothing here tracks whether the dialog is open. Clicks only
 * forward to the caller's callbacks, so the caller must remove the dialog from composition to
 * close it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The default content shows message through DialogContentText only when message is non-null. If
 * both are left at their defaults, the body area stays empty but keeps its minimum height. Passing
 * null for any callback makes that action do nothing.
 */
@Composable
fun ComposeDialogTwoButton(
    title: String,
    message: String? = null,
    content: @Composable () -> Unit = { message?.let { it -> DialogContentText(it) } },
    buttonTitleConfirm: String = "확인",
    buttonTitleCancel: String = "취소",
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    dismissRequest: (() -> Unit)? = null
) {

    // Back press and outside taps are both disabled, so neither of them reaches dismissRequest.
    // The buttons are the only shown way to trigger a close.
    Dialog(
        onDismissRequest = { dismissRequest?.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {

        // The background comes before the padding, so the white rounded card also covers the
        // 20/30/20/20 dp padding. The card is capped at 280 dp wide, which leaves 240 dp for the
        // children.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .requiredWidthIn(max = 280.dp)
                .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            DialogTitle(title = title)

            // The minimum height is applied outside the padding, so the 84 dp includes the 12 dp
            // top and 28 dp bottom padding. That leaves at least 44 dp for the content itself.
            Box(
                modifier = Modifier
                    .requiredHeightIn(min = 84.dp)
                    .padding(top = 12.dp, bottom = 28.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                content.invoke()
            }

            // Two 90 dp buttons plus the 12 dp gap need 192 dp, which fits inside the 240 dp
            // content width. The pair is centred in the row.
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                Box(
                    modifier = Modifier.width(90.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The border uses the same 50 dp rounded shape as the button, so the grey
                    // outline follows the pill edge.
                    TextButton(
                        onClick = { onCancel?.invoke() },
                        modifier = Modifier
                            .border(width = 1.dp, color = Color(0xFFC4C4C4), shape = RoundedCornerShape(50.dp))
                            .height(40.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(50.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White
                        )
                    ) {
                            ListItemTitle(title = buttonTitleCancel)
                    }
                }

                Spacer(Modifier.width(12.dp))

                Box(
                    modifier = Modifier.width(90.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The black container with white label text marks confirm as the primary
                    // action next to the outlined cancel button.
                    TextButton(
                        onClick = { onConfirm?.invoke() },
                        modifier = Modifier
                            .height(40.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(50.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black
                        )
                    ) {
                        ListItemTitle(title = buttonTitleConfirm, color = Color.White)
                    }
                }
            }
        }
    }
}
