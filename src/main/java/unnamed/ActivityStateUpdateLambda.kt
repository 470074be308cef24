/*
 * Replaces the held service state with a new PedometerServiceState whose two flags come from
 * comparing a parsed value with zero.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActivityStateUpdateLambda(val serviceStateHolder: ServiceStateHolder<PedometerServiceState>) : Lambda<Unit>(0), Function0<Unit> {
    fun updateServiceState() {
        // Both arguments repeat the identical parse and comparison, so the two flags always come
        // out equal.
        this.serviceStateHolder.value = (PedometerServiceState(Integer.parseInt(STLaxm.STLaye(-1874586254, 1317678233, byteArrayOf(-63), 1909382805, false)) > 0,
            Integer.parseInt(STLaxm.STLaye(-1874586254, 1317678233, byteArrayOf(-63), 1909382805, false)) > 0))
    }

    public override operator fun invoke() = updateServiceState()
}
