/*
 * Draws the entrance screen as a full-screen background inflated from an XML layout, with an alert
 * shown on top whenever the dialog state flow holds an error. The error state is turned into
 * message, button label and confirm action by the supplied factory. Two previews drive the screen
 * with fixed flows for the dismissed and generic-error cases.
 */
package unnamed

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvivo.activity.entrance.EntranceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Parameter defaults are evaluated in order, so the Hilt view model exists before
 * onStartButtonClick and onBypass are built from it; onBypass differs only by passing true.
 */
@Composable
fun EntranceMain(
    debugControllerState: StateFlow<Boolean>,
    dialogState: StateFlow<RepairState>,
    createErrorDialog: (RepairState.ErrorState) -> EntranceErrorDialog,
    viewModel: EntranceViewModel = hiltViewModel(),
    updateUrlInput: (String) -> Unit = { },
    checkBrowserModeValidation: () -> Unit = { },
    onStartButtonClick: (String, String) -> Unit = viewModel.provideDebugStarter(
        updateUrlInput,
        checkBrowserModeValidation,
    ),
    onBypass: (String, String) -> Unit = viewModel.provideDebugStarter(
        updateUrlInput,
        checkBrowserModeValidation,
        true
    )
) {
    // Android View
    Background()
    // common error dialog
    ErrorDialog(dialogState, createErrorDialog)
}

@Composable
private fun Background() {
    // Inflating with a null parent means layout params on the XML root are not applied, so
    // fillMaxSize sizes the view instead.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.entrance_background, null)
        },
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
private fun ErrorDialog(
    flow: StateFlow<RepairState>,
    function: (RepairState.ErrorState) -> EntranceErrorDialog
) {
    // Recomposes this function each time the flow emits, starting from its current value.
    val state = flow.collectAsState().value
    // Any non-error state emits nothing, so the alert leaves the screen once the flow moves off an
    // error.
    if (state is RepairState.ErrorState) {
        // The factory runs again on every recomposition while the error persists.
        val dialog = function.invoke(state)
        Alert(
            content = dialog.message,
            confirmLabel = dialog.buttonTitle,
            onConfirm = dialog.onConfirm
        )
    }
}

@Composable
@Preview
private fun PreviewDebug() {
    // DismissedState shows the background with no alert.
    EntranceMain(
        debugControllerState = MutableStateFlow(true),
        dialogState = MutableStateFlow(RepairState.DismissedState),
        onStartButtonClick = { _, _ -> },
        onBypass = { _, _ -> },
        createErrorDialog = {
            EntranceErrorDialog(
                message = STLaxm.STLayh(561889813, byteArrayOf(), 676815373, 684513709, -66661346, false),
                onConfirm = { },
            )
        }
    )
}

@Composable
@Preview
private fun PreviewError() {
    // Omits both start callbacks, so their view-model defaults are built here.
    EntranceMain(
        debugControllerState = MutableStateFlow(true),
        dialogState = MutableStateFlow(RepairState.ErrorState.Generic),
        createErrorDialog = {
            EntranceErrorDialog(
                message = STLaxm.STLaxz(byteArrayOf(), -1363531919, 603154296, false),
                onConfirm = { },
            )
        }
    )
}
