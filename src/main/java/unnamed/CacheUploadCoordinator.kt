package unnamed

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Records a trip's GPS points into a file of the work directory ([GpsLogger]) and uploads the finished
 * trip files ([TripDataUploader]); a file is deleted once the server took it.
 */
class CacheUploadCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gpsSource: EventSource,
    private val uploader: TripOutput,
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val uploadLock = Mutex()
    private val finishedCounts = mutableMapOf<String, TripData>()
    private var gpsLogger: GpsLogger? = null

    /** Starts recording a trip into a new file. */
    fun beginTrip() {
        if (gpsLogger != null) return
        gpsLogger = GpsLogger(context, false).also { it.start(gpsSource.events()) }
        gpsSource.start()
    }

    /** Ends the trip being recorded and uploads it with the other pending trips. */
    fun endTrip() {
        val logger = gpsLogger ?: return
        gpsLogger = null
        gpsSource.stop()
        logger.stop()
        synchronized(finishedCounts) {
            finishedCounts[logger.logFile.name] = TripData(
                logger.logFile.name, "", logger.totalCount, logger.dailyCount, logger.pendingCount,
            )
        }
        checkPendingData()
    }

    /** Closes the current trip file and goes on recording into a new one. */
    fun restartTrip() {
        endTrip()
        beginTrip()
    }

    fun checkPendingData(): Job = scope.launch { uploadPendingData() }

    /** Uploads every finished trip file; returns how many the server took. */
    suspend fun uploadPendingData(): Int = uploadLock.withLock {
        val current = gpsLogger?.logFile
        val files = getWorkDirectory(context).listFiles()
            ?.filter { it.isFile && it != current && it.length() > 0 }
            ?.sortedBy { it.name }
            .orEmpty()
        var uploaded = 0
        for (file in files) {
            val counts = synchronized(finishedCounts) { finishedCounts[file.name] }
            val data = (counts ?: TripData(file.name, "")).copy(content = file.readText())
            if (uploader.output(data)) {
                file.delete()
                synchronized(finishedCounts) { finishedCounts.remove(file.name) }
                uploaded++
            }
        }
        uploaded
    }

    companion object {
        /** Directory of the trip files: the one being recorded and those waiting for upload. */
        fun getWorkDirectory(context: Context): File = File(context.filesDir, "swp_trips").apply { mkdirs() }
    }
}
