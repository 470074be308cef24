/*
 * Casts the untyped receiver to PedometerScreenViewModel on each invoke and calls goBack; any
 * other type throws ClassCastException.
 */
package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class HandleDialogStateStopRefFourth(val receiver: Any) : Lambda<Unit>(0), Function0<Unit> {
    fun stopPedometerFromFourthRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromFourthRef()
}
