/*
 * A callback for the pedometer-off button. It stops the service and saves through
 * PedometerController, updates the dialog state, then runs onClick.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class PedometerOffButtonClickAction(
    private val context: Context,
    private val onClick: () -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        execute()
    }

    fun execute() {
        // The stop call comes first, so the flag update and onClick happen only after
        // stopBackgroundServiceAndSave returns.
        PedometerController.stopBackgroundServiceAndSave(context)
        setPedometerOffDialogFlag(
            showDialog, StringDecoder.decodeD(
                -1151828926, byteArrayOf(-48), 2057837963,
                -1549188577, false
            ).toInt() > 1
        )
        onClick()
    }
}
