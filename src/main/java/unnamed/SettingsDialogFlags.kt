package unnamed

import androidx.compose.runtime.MutableState

// The settings screen keeps its dialogs' shown state in MutableStates; these are the setters its actions call by name.

/** Sets the pedometer-off dialog's state (the shared setter of the show / hide actions). */
fun setPedometerOffDialogFlag(showDialog: MutableState<Boolean>, value: Boolean) {
    showDialog.value = value
}

/** Sets the settings screen's dev-mode dialog state (the setter its hidden tap sequence's action calls). */
fun setDevModeFlag(devModeShowDialog: MutableState<Boolean>, value: Boolean) {
    devModeShowDialog.value = value
}

/** Sets the settings screen's logout dialog state (the shared setter of the show / dismiss actions). */
fun setLogoutDialogFlag(showDialog: MutableState<Boolean>, value: Boolean) {
    showDialog.value = value
}

/** Sets the settings screen's browser-mode exit dialog state (the setter its toggle and long-press actions call). */
fun setShowExitBrowserModeDialog(showExitBrowserModeDialog: MutableState<Boolean>, value: Boolean) {
    showExitBrowserModeDialog.value = value
}
