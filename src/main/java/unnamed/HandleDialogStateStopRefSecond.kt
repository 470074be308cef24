/*
 * Treats the stored receiver as a PedometerScreenViewModel when invoked and calls goBack on it,
 * failing with ClassCastException otherwise.
 */
package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class HandleDialogStateStopRefSecond(val receiver: Any) : Lambda<Unit>(0), Function0<Unit> {
    fun stopPedometerFromSecondRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromSecondRef()
}
