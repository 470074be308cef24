package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleDialogStateStopRefThird(receiver: Any) : FunctionReferenceImpl(0, receiver, PedometerScreenViewModel::class.java, STLaxm.STLaxz(byteArrayOf(), -2063852275, -1243889220, false), STLaxm.STLayh(1963895121, byteArrayOf(), 471565824, 802518964, -138571289, false), 0), Function0<Unit> {
    fun stopPedometerFromThirdRef() = (receiver as PedometerScreenViewModel).goBack()

    public override operator fun invoke() = stopPedometerFromThirdRef()
}
