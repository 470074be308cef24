/*
 * Wraps a downstream FlowCollector of nullable list indexes and passes an index on only after
 * checking it against the current items of the list UI state. Each emit reads the state's items,
 * derives an end index from them, and compares the incoming index with it. The downstream emit
 * runs only when that check passes. FilteredIndexFlow builds a new instance on every collect, so
 * the state is read again for each value rather than cached.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class FilteredIndexCollector(
    private val collector: FlowCollector<Int?>,
    private val listUiState: State<NotificationListUiState>,
) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        Integer.parseInt(
            StringDecoder.decode(
                332557536,
                byteArrayOf(-98),
                1224943846,
                1417341308,
                -1042360687,
                false,
            ),
        )
        Integer.parseInt(
            StringDecoder.decode(
                332557536,
                byteArrayOf(-98),
                1224943846,
                1417341308,
                -1042360687,
                false,
            ),
        )
        // The state is read on each emit, so an index is compared with the items present at that
        // moment, not when collection started.
        val snapshotList = readState(listUiState).items
        // lastIndex of an empty list is -1. For five items it is 4, and the parsed value adds 1
        // only when it is above zero, giving 4 or 5.
        val lastIndex = snapshotList.lastIndex +
            if (Integer.parseInt(StringDecoder.decode(-1620128741, byteArrayOf(), 1872217488, false)) > 0) {
                1
            } else {
                0
            }
        // Only indexes that reach the end of the list are passed on
        val reachedEnd = if (value == null ||
            lastIndex != MethodDispatcher.dispatch(
                value,
                MethodDispatcher.INT_VALUE,
                *arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decode(
                                332557536,
                                byteArrayOf(-98),
                                1224943846,
                                1417341308,
                                -1042360687,
                                false,
                            ),
                        ) > 1
                    ) {
                        1
                    } else {
                        0
                    }
                ),
            ) as Int
        ) {
            // The null test comes first, so MethodDispatcher.dispatch is never called with a null
            // value. A null or non-matching index takes this branch, whose outcome is the parsed
            // value compared with 1.
            Integer.parseInt(
                StringDecoder.decode(
                    332557536,
                    byteArrayOf(-98),
                    1224943846,
                    1417341308,
                    -1042360687,
                    false,
                ),
            ) > 1
        } else {
            // A matching index takes this branch, whose outcome is the parsed value compared with
            // 0.
            Integer.parseInt(StringDecoder.decode(-1620128741, byteArrayOf(), 1872217488, false)) > 0
        }
        // emit runs in the upstream's coroutine, so the next index is not handled until the
        // downstream emit returns.
        if (reachedEnd) {
            collector.emit(value)
        }
    }
}
