package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleDialogStateStopRefFourth(receiver: Any) : FunctionReferenceImpl(0, receiver, PedometerScreenViewModel::class.java, STLaxm.STLayb(-1588018229, 2003664989, byteArrayOf(), false), STLaxm.STLayf(-326915452, -1083868595, 1368772479, byteArrayOf(), false), 0), Function0<Unit> {
    fun stopPedometerFromFourthRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromFourthRef()
}
