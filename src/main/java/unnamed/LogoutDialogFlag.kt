package unnamed

import androidx.compose.runtime.MutableState

/** Sets the settings screen's logout dialog state (the shared setter of the show / dismiss actions). */
fun setLogoutDialogFlag(showDialog: MutableState<Boolean>, value: Boolean) {
    showDialog.value = value
}
