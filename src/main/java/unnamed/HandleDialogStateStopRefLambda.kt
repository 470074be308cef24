/*
 * On each invoke the receiver is cast to PedometerScreenViewModel and goBack is called; other
 * types throw ClassCastException.
 */
package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class HandleDialogStateStopRefLambda(val receiver: Any) : Lambda<Unit>(0), Function0<Unit> {
    fun stopPedometerFromRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromRef()
}
