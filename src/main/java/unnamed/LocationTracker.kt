package unnamed

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Keeps the last [capacity] GPS fixes of a trip, so that a crash gets the fixes around it. */
class LocationTracker(capacity: Int) {
    private val buffer = BoundedBuffer<Location>(capacity)
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null

    fun startCollecting(flow: Flow<Location>) {
        job?.cancel()
        buffer.clear()
        job = scope.launch { flow.collect { buffer.enqueue(it) } }
    }

    fun scheduleClose() {
        job?.cancel()
        job = null
    }

    /** Fixes before and after the event time [tripId] (ms), and the fix nearest to it. */
    fun getWindow(tripId: Long): CrashGpsData {
        val fixes = buffer.snapshot()
        fun json(l: Location) = JsonObject(mapOf(
            "time" to JsonPrimitive(l.time), "latitude" to JsonPrimitive(l.latitude),
            "longitude" to JsonPrimitive(l.longitude), "speed" to JsonPrimitive(l.speed),
        ))
        return CrashGpsData(
            beforeEvent = fixes.filter { it.time <= tripId }.map(::json),
            afterEvent = fixes.filter { it.time > tripId }.map(::json),
            nearestLocation = fixes.minByOrNull { kotlin.math.abs(it.time - tripId) },
        )
    }
}
