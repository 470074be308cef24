/*
 * Forwards an Int to moveCalendar on the receiver, which is cast to PedometerScreenViewModel at
 * call time. The argument first passes through ValueBridge.convert with a 0- or 1-element array.
 */
package unnamed

import com.ralvivo.pedometer.ui.PedometerScreenViewModel

import kotlin.jvm.internal.Lambda

class PedometerRouteStepGoalRef(val receiver: Any) : Lambda<Unit>(1), Function1<Int, Unit> {
    fun moveCalendar(p1: Int) = (receiver as PedometerScreenViewModel).moveCalendar(p1)

    public override operator fun invoke(p1: Int) = moveCalendar(ValueBridge.convert(p1, ValueBridge.INT_KIND,
        arrayOfNulls<Any>(if (Integer.parseInt(STLaxm.STLayh(-1493107274, byteArrayOf(-18), 979580176, 643268212, 1529757685, false)) <= 1) 0 else 1)) as Int)
}
