package unnamed

import androidx.compose.runtime.MutableState

/** Sets the settings screen's browser-mode exit dialog state (the setter its toggle and long-press actions call). */
fun setShowExitBrowserModeDialog(showExitBrowserModeDialog: MutableState<Boolean>, value: Boolean) {
    showExitBrowserModeDialog.value = value
}
