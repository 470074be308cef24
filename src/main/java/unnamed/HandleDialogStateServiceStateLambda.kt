/*
 * Maps a service state to a new one that keeps the permission flag and sets the second flag from
 * whether a parsed value is above zero.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class HandleDialogStateServiceStateLambda : Lambda<PedometerServiceState>( 1), Function1<PedometerServiceState, PedometerServiceState> {
    public override operator fun invoke(it: PedometerServiceState) =
        PedometerServiceState(
            it.permission,
            Integer.parseInt(STLaxm.STLayc(byteArrayOf(68), 2069722546, -519512304, -350893931, false)) > 0,
        )
}
