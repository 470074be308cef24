/*
 * Collects a flow of GpsDataModel values on an IO coroutine and passes each one to a CountFile
 * that writes into a timestamp-named file in the work directory. The three counts are read live
 * from that CountFile. start and stop share one Job, so at most one collection runs at a time.
 */
package unnamed

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GpsLogger(
    context: Context,
    allowMockProvider: Boolean
) {
    private var job: Job? = null

    // Log file named after the creation time, inside the work directory
    val logFile: File = File(
        CacheUploadCoordinator.getWorkDirectory(context),
        run {
            val timestamp = SimpleDateFormat(STLaxm.STLayg(byteArrayOf(), 1685505001, -2096312961, -379652736, -691070521, false), Locale.KOREA).format(System.currentTimeMillis())
            timestamp
        }
    )
    private val locationProvider = CountFile(logFile, allowMockProvider)

    val totalCount: Int
        get() = locationProvider.totalCount
    val dailyCount: Int
        get() = locationProvider.dailyCount
    val pendingCount: Int
        get() = locationProvider.pendingCount

    fun start(gpsStream: Flow<GpsDataModel>) {
        // Calling start again cancels the earlier collection first, so two collectors never record
        // into the same file.
        if (job != null) {
            stop()
        }
        // A new scope is made on each start and only its Job is kept, which stop cancels.
        val scope = CoroutineScope(Dispatchers.IO)
        job = scope.launch {
            gpsStream.collect { data ->
                locationProvider.onRecord(data)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

}
