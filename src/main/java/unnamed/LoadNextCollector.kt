/*
 * Calls loadNext with the stored Context on every emitted value, ignoring the index itself and
 * whether it is null.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class LoadNextCollector(
    private val loadNext: ((Context) -> Unit),
    private val context: Context,
) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        loadNext(context)
    }
}
