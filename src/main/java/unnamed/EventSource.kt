/*
 * Declares a startable, stoppable source that exposes GPS data as a Flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * 이벤트 소스 인터페이스.
 */
interface EventSource {
    fun start()
    fun stop()
    fun events(): Flow<GpsDataModel>
}
