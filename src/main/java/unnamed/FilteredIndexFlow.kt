/*
 * A cold Flow of nullable indexes that, on each collect, subscribes to the upstream flow and hands
 * its values through a FilteredIndexCollector bound to the given list state.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredIndexFlow(
    private val upstream: Flow<Int?>,
    private val listUiState: State<NotificationListUiState>,
) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        Integer.parseInt(
            StringDecoder.decode(
                -2049154608,
                996393716,
                -602751785,
                -1014638620,
                byteArrayOf(-51),
                false,
            ),
        )
        // Every collect builds a fresh collector, so separate collections share nothing but
        // listUiState.
        upstream.collect(
            FilteredIndexCollector(collector, listUiState),
        )
    }
}
