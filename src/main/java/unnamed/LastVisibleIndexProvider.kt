/*
 * Returns the index of the last visible item of a LazyListState, or null when nothing is visible.
 * snapshotFlow re-reads it as layout changes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

class LastVisibleIndexProvider(
    private val lazyListState: LazyListState,
) :
    (() -> Int?) {
    override fun invoke(): Int? {
        val layoutInfo = lazyListState.layoutInfo
        val visibleItemsInfo = layoutInfo.visibleItemsInfo
        val lastVisibleItem = visibleItemsInfo.lastOrNull()
        return lastVisibleItem?.index
    }
}
