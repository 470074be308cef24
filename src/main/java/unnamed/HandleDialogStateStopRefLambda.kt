package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleDialogStateStopRefLambda(receiver: Any) : FunctionReferenceImpl(0, receiver, PedometerScreenViewModel::class.java, STLaxm.STLaxz(byteArrayOf(), 639188050, 1530340377, false), STLaxm.STLaxz(byteArrayOf(), -271318711, -88203072, false), 0), Function0<Unit> {
    fun stopPedometerFromRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromRef()
}
