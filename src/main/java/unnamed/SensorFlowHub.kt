package unnamed

import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the shared and state flows exchanged between producers and collectors.
 *
 * All flows are "hot" – they exist independent of any collector,
 * and any service can subscribe to them.
 */
class SensorFlowHub {

    val downloadedFiles = MutableSharedFlow<Pair<String, File>>()

    val stepSamples = MutableSharedFlow<Pair<Long, List<Float>>>()

    val state = MutableStateFlow<Outcome>(Outcome.Failed)

    val resultState = MutableStateFlow(STLaxm.STLaxz(ByteArray(0), 1525935083, -716097714, false) to false)

    val isLoading = MutableStateFlow(false)

}
