package unnamed

import androidx.compose.runtime.MutableState

/** Sets the settings screen's dev-mode dialog state (the setter its hidden tap sequence's action calls). */
fun setDevModeFlag(devModeShowDialog: MutableState<Boolean>, value: Boolean) {
    devModeShowDialog.value = value
}
