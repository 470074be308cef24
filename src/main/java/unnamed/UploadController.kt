/*
 * Groups incoming tracking packets into a running session and passes each finished session to the
 * upload callback. process ignores the first packet and queues each later one on the
 * single-threaded scope, where onPacket opens a session from Idle or extends the current one. A
 * 5-second timer, restarted after every packet, closes the session through notifyTimeout once
 * packets stop. A packet whose formatted date differs from the previous packet's closes the
 * session just before today's start and opens a new one from that packet.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Upload trigger
class UploadController(private val upload: (TrackingState.Tracking) -> Unit) {
    /**
     * Formatted date of the last handled packet, which onPacket compares against to detect a date
     * change; it starts from the construction time.
     */
    private var lastId = TimeUtils.formatDate(System.currentTimeMillis())
    // Single-threaded scope, so packets are handled one at a time and in order
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    private val currentState = MutableStateFlow<TrackingState>(TrackingState.Idle)
    private var timerJob: Job? = null
    private var started = false

    private fun startTimer() {
        timerJob = scope.launch {
            delay(5000L)
            notifyTimeout()
        }
    }
    private fun noop() {
    }
    private fun onPacket(data: TrackingData) {
        val dataId = TimeUtils.formatDate(data.timestamp)

        when (val oldState = currentState.value) {
            is TrackingState.Idle -> updateProgress(data)
            is TrackingState.Tracking -> {
                // Dates are compared as formatted strings, so any two packets that format to the
                // same value count as the same day.
                if (dataId != lastId) {
                    handleError(data)
                } else {
                    completeUpload(oldState, data)
                }
            }
        }
        // Updated in every branch, so the next packet is compared with this one's date.
        lastId = dataId
    }

    private fun updateProgress(data: TrackingData) {
        currentState.update {
            // startSteps counts back by the packet's totalSteps: with deviceSteps 120 and
            // totalSteps 20 it is 101, so 101..120 spans 20 steps.
            TrackingState.Tracking(
                start = data.timestamp,
                end = data.timestamp,
                startSteps = data.deviceSteps - data.totalSteps + 1,
                endSteps = data.deviceSteps,
                dailySteps = data.dailySteps,
                humanIndex = data.gradient
            )
        }
        startTimer()
    }

    private fun completeUpload(
        oldState: TrackingState.Tracking,
        data: TrackingData,
    ) {
        // Cancelling first keeps one pending timer, so an older one cannot end the extended
        // session early.
        timerJob?.cancel()
        currentState.update {
            // start, end and startSteps keep their opening values; end is only replaced in
            // notifyTimeout.
            oldState.copy(
                endSteps = data.deviceSteps,
                dailySteps = data.dailySteps,
                humanIndex = data.gradient
            )
        }
        startTimer()
    }

    private fun notifyTimeout(timestamp: Long? = null) {
        val old = currentState.value
        // From Idle there is nothing to upload, so a timeout then does nothing.
        if (old is TrackingState.Tracking) {
            // State goes to Idle before the upload, so the next packet opens a fresh session.
            currentState.update { TrackingState.Idle }
            // Without an explicit end time, end the tracking shortly before now
            val deviceTime = timestamp ?: (System.currentTimeMillis() - 4_000)
            val endDeviceTime = old.copy(end = deviceTime)
            upload(endDeviceTime)
        }
    }

    private fun handleError(data: TrackingData) {
        Logger.log(
            STLaxm.STLayd(1545418453, byteArrayOf(), -1963310776, -196745975, false),
            STLaxm.STLayi(1552695187, 1542586384, byteArrayOf(), 1546052179, -1355466142, false)
        )
        // Close the running tracking at the end of the previous day
        timerJob?.cancel()

        // Subtracting 1 ms gives the last millisecond of the previous day.
        val startOfDay = TimeUtils.startOfDay(System.currentTimeMillis()) - 1
        notifyTimeout(startOfDay)

        // Start tracking again from this packet
        updateProgress(data)
    }

    // The first packet only enables processing of the following ones
    fun process(data: TrackingData) {
        // Each later packet is queued in call order on the one-at-a-time scope.
        if (started) {
            scope.launch {
                onPacket(data)
            }
        } else {
            started = true
        }
    }
}
