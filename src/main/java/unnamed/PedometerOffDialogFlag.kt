package unnamed

import androidx.compose.runtime.MutableState

/** Sets the pedometer-off dialog's state (the shared setter of the show / hide actions). */
fun setPedometerOffDialogFlag(showDialog: MutableState<Boolean>, value: Boolean) {
    showDialog.value = value
}
