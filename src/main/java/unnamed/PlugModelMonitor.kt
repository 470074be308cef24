/*
 * Feeds a stream of timestamped IMU samples into PlugImuProcessor and collects its results on an
 * IO coroutine. Each result is paired with the connected device's id and re-emitted as a
 * CrashEvent on resultFlow. start loads any saved threshold and begins collection, and stop
 * cancels it. The companion keeps one model threshold shared by every instance.
 */
package unnamed

import android.content.Context
import com.ralvivo.bbi.crashdetector.model.ModelThreshold
import com.ralvivo.bbi.crashdetector.model.ThresholdInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PlugModelMonitor(
    private val imuDataStream: Flow<Pair<Long, List<Float>>>,
    private val connectedDeviceIdProvider: () -> String?,
) {
    private val imuProcessor = PlugImuProcessor()
    private var collectJob: Job? = null
    /**
     * Created with no replay or buffer, so events emitted while nobody collects resultFlow are
     * lost.
     */
    private val events = MutableSharedFlow<CrashEvent>()
    val resultFlow: Flow<CrashEvent>
        get() = events

    private fun handlePlugModelResult(result: ModelResult) {
        val deviceId = connectedDeviceIdProvider()
        // Results that arrive while no device is connected are dropped rather than queued.
        if (deviceId != null) {
            val event = CrashEvent(deviceId, result, result.payload)
            launchOnIo { events.emit(event) }
        }
    }

    fun start(context: Context) {
        imuProcessor.start(context, imuDataStream)
        // A null load keeps the threshold already in memory.
        context.loadModelThreshold()?.let {
            modelThreshold = it
        }
        collectJob = launchOnIo {
            imuProcessor.flow.collect { handlePlugModelResult(it) }
        }
    }

    fun stop() {
        imuProcessor.stop()
        // Safe to call before start, because the job is then null.
        collectJob?.cancel()
        collectJob = null
    }

    companion object {
        const val SDK_VERSION: String = "2.1.0"
        var modelThreshold: ModelThreshold = ModelThreshold()
            private set

        fun applyThresholdInfo(context: Context, info: ThresholdInfo) {
            // Threshold info for any other model version is ignored, leaving both memory and
            // storage unchanged.
            if (info.modelVersion == STLaxm.STLayi(1084663569, 1285001047, byteArrayOf(), 1967867963, 1921240446, false)) {
                PlugModelMonitor.modelThreshold = info.threshold
                context.saveModelThreshold(info.threshold)
            }
        }
    }

}
