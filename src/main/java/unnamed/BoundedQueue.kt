/*
 * Keeps at most capacity items in insertion order. Writes go through a scope that runs one
 * coroutine at a time, under a mutex, so enqueue returns before its item is stored. dequeue
 * suspends on the same scope and lock, so it sees enqueues in the order they ran.
 */
package unnamed

import androidx.annotation.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Bounded queue that drops the oldest element once capacity is exceeded
class BoundedQueue<T>(
    @param:IntRange(from = 1) private val capacity: Int
) {
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    private val mutex = Mutex()
    private val items = mutableListOf<T>()

    fun enqueue(element: T) {
        scope.launch {
            mutex.withLock {
                items.add(element)
                // With capacity 2, enqueuing a, b and c leaves [b, c].
                if (items.size > capacity) {
                    items.removeFirstOrNull()
                }
            }
        }
    }

    suspend fun dequeue(): T? = withContext(scope.coroutineContext) {
        mutex.withLock {
            items.removeFirstOrNull()
        }
    }

    fun snapshot(): List<T> = items.toList()

    fun clear() {
        // This cancels enqueue coroutines that have not started yet, so their items are never
        // added.
        scope.coroutineContext.cancelChildren()
        items.clear()
    }
}
