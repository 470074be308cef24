/*
 * A callback that updates the pedometer-off dialog state through setPedometerOffDialogFlag each
 * time it runs.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PedometerOffShowDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // Uses decodeE with a greater-than-one threshold, so a decoded value of 1 gives false.
        setPedometerOffDialogFlag(
            showDialog,
            StringDecoder.decodeE(
                2140154891,
                1852402293,
                byteArrayOf(-122),
                194128985,
                false
            ).toInt() > 1
        )
    }
}
