package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleDialogStateStopRefSecond(receiver: Any) : FunctionReferenceImpl(0, receiver, PedometerScreenViewModel::class.java, STLaxm.STLayh(1451289532, byteArrayOf(), -1149672405, 1484699178, 606375599, false), STLaxm.STLayd(-2008241392, byteArrayOf(), 923042197, -206510331, false), 0), Function0<Unit> {
    fun stopPedometerFromSecondRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromSecondRef()
}
