package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The flows [TripTracker] publishes: finished trip files, plug IMU samples, link state, tracking and loading. */
class TripFlows {
    val mutableEventFlow = MutableSharedFlow<Pair<String, File?>>(extraBufferCapacity = 16)
    val mutableActivityFlow = MutableSharedFlow<Pair<Long, List<Float>>>(extraBufferCapacity = 64)
    val mutableStateFlow = MutableStateFlow<Outcome>(Outcome.Idle)
    val mutableTrackingFlow = MutableStateFlow("" to false)
    val mutableLoadingFlow = MutableStateFlow(false)
}
