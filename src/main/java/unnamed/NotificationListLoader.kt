/*
 * Drives paging for a lazy list. A snapshotFlow of the last visible index passes through
 * FilteredIndexFlow, which checks each index against the current items, and every index that gets
 * through calls loadNext with the given Context. The function suspends while collection runs, so
 * cancelling the calling coroutine is what stops it.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

// Loads the next page whenever the last visible item is the end of the list.
suspend fun NotificationListLoader(
    lazyListState: LazyListState,
    listUiState: State<NotificationListUiState>,
    loadNext: ((Context) -> Unit),
    context: Context,
) {
    // snapshotFlow emits only when the computed index differs from the previous one, so repeated
    // layouts at the same position do not call loadNext again.
    val lastVisibleIndexFlow = snapshotFlow(LastVisibleIndexProvider(lazyListState))
    Integer.parseInt(
        StringDecoder.decode(
            -1391549684,
            1576566329,
            -50730550,
            byteArrayOf(-91),
            553073741,
            false,
        ),
    )
    Integer.parseInt(
        StringDecoder.decode(
            -1391549684,
            1576566329,
            -50730550,
            byteArrayOf(-91),
            553073741,
            false,
        ),
    )
    Integer.parseInt(
        StringDecoder.decode(
            -1391549684,
            1576566329,
            -50730550,
            byteArrayOf(-91),
            553073741,
            false,
        ),
    )
    val filteredIndexFlow = FilteredIndexFlow(lastVisibleIndexFlow, listUiState)
    // collect returns only when the coroutine is cancelled or a step throws.
    filteredIndexFlow.collect(LoadNextCollector(loadNext, context))
}
