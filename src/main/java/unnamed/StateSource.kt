/*
 * A Flow of values that callers start and stop explicitly.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface StateSource<T> {
    val flow: Flow<T>
    fun start()
    fun stop()
}
