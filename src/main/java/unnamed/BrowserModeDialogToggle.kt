package unnamed

import androidx.compose.runtime.MutableState

class BrowserModeDialogToggle(
    private val showExitBrowserModeDialogState: MutableState<Boolean>
) : () -> Unit {

    fun updateExitDialogVisibility() {
        setShowExitBrowserModeDialog(
            showExitBrowserModeDialogState,
            StringDecoder.decode(-263957675, -1068194754, -964665165, byteArrayOf(127), false).toInt() > 1
        )
    }

    override fun invoke() {
        updateExitDialogVisibility()
    }
}
