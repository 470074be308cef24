package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class PedometerRouteStepGoalRef(receiver: Any) : FunctionReferenceImpl(1, receiver, PedometerScreenViewModel::class.java, STLaxm.STLayk(-1158538661, 577532617, -1843099535, -1206717506, byteArrayOf(), false), STLaxm.STLayf(-834203341, -1583211609, 2114754186, byteArrayOf(), false), 0), Function1<Int, Unit> {
    fun moveCalendar(p1: Int) = (receiver as PedometerScreenViewModel).moveCalendar(p1)

    public override operator fun invoke(p1: Int) = moveCalendar(ValueBridge.convert(p1, ValueBridge.INT_KIND,
        arrayOfNulls<Any>(if (Integer.parseInt(STLaxm.STLayh(-1493107274, byteArrayOf(-18), 979580176, 643268212, 1529757685, false)) <= 1) 0 else 1)) as Int)
}
