/*
 * A callback bound to the pedometer-off dialog state. Running it calls setPedometerOffDialogFlag
 * with a Boolean computed at call time.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PedometerOffHideDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // The flag is true only when the decoded value, converted to Int, is greater than zero.
        setPedometerOffDialogFlag(
            showDialog,
            StringDecoder.decodeH(
                140248523,
                byteArrayOf(110),
                -1405913574,
                560454204,
                530596207,
                false
            ).toInt() > 0
        )
    }
}
