package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Bus of the SWP service's events: UI alerts ([Sentinel.PrimarySentinel]) and service control. */
object EventReporter {
    private val events = MutableSharedFlow<Sentinel>(extraBufferCapacity = 64)

    fun getEvents(): SharedFlow<Sentinel> = events.asSharedFlow()

    fun report(event: Sentinel) {
        events.tryEmit(event)
    }
}
