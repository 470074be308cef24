/*
 * Shows the pedometer screen's notices and guide sheet. pedometerAlertDialog picks the one- or
 * two-button dialog by whether a cancel action exists, and pedometerBottomSheet places caller
 * content between a title and a full-width confirm button in a modal sheet.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The pedometer screen's notices: one button when there is no way back ([onCancel] null), else two. */
@Composable
fun pedometerAlertDialog(
    title: String,
    message: String,
    confirmText: String = "확인",
    cancelText: String = "취소",
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)? = null,
) {
    // A null onCancel is the only switch; cancelText then goes unused even when passed.
    if (onCancel == null) {
        ComposeDialogOneButton(title = title, message = message, buttonTitleConfirm = confirmText, onConfirm = onConfirm)
    } else {
        ComposeDialogTwoButton(
            title = title,
            message = message,
            buttonTitleConfirm = confirmText,
            buttonTitleCancel = cancelText,
            onConfirm = onConfirm,
            onCancel = onCancel,
        )
    }
}

/** The pedometer screen's guide sheet: a title, the guide and one button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pedometerBottomSheet(
    title: String,
    content: @Composable () -> Unit,
    confirmText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // A swipe or an outside tap calls onDismiss, not onConfirm, so the caller has to stop showing
    // the sheet in both cases.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp)) {
            Title18(text = title, modifier = Modifier.padding(bottom = 12.dp))
            content()
            // The button only reports the tap; closing the sheet is left to onConfirm.
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth().padding(top = 20.dp)) {
                Text(confirmText)
            }
        }
    }
}
