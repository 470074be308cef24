/*
 * Records a trip's non-mock locations as JSON fragments appended to a file and, when the trip
 * ends, closes that file with start and end addresses and the device ID, then hands it to a
 * callback. Construction creates the file with a header and starts collecting the location flow on
 * a single-threaded IO scope, so calls to handleLocation and writeLocation never overlap. Mock
 * locations are never written; while tripStarted is false, one triggers a start event and a
 * notification. complete() stops collection, cancels the scope and finalizes the file. The fields
 * firstLocation, lastLocation and headerWritten carry state from collection into completion.
 */
package unnamed

import android.content.Context
import android.location.Location
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.io.appendText
import org.json.JSONObject

/**
 * The trip file is created during construction, so building an instance performs file I/O.
 * reportTrip receives null instead of a file when no location was written.
 */
class TripReporter(
    private val context: Context,
    private val memberId: String,
    private val ctmno: String,
    private val deviceIdProvider: () -> String,
    private val stream: Flow<Location>,
    private val reportTrip: (deviceId: String, tripFile: File?) -> Unit
) {
    private val startTime = System.currentTimeMillis()
    /**
     * Example: if startTime falls on day 40, the cutoff is day 10, and writeLocation stamps any
     * fix older than that with the current time instead.
     */
    private val cutoffTime = startTime - daysToMillis(30)
    /**
     * Formatted once from startTime and used as the trip file's name.
     */
    private val dateString =
        SimpleDateFormat(
            StringCipher.decode(-1515409495, -1051511743, -1957387735, 1128695634, byteArrayOf(), false),
            Locale.KOREA
        ).format(startTime)

    private var tripFile: File? = null
    private var tripStarted = false
    private var headerWritten = false
    private var firstLocation: Location? = null
    private var lastLocation: Location? = null
    private var stopped = false

    /**
     * limitedParallelism(1) serializes collection, and SupervisorJob keeps a failed child from
     * cancelling the scope. complete() cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    init {
        // A memberId that is not numeric is written as 0 in the header.
        createTripFile(context, memberId.toLongOrNull() ?: 0L)

        scope.launch {
            // Drops one or zero leading emissions, depending on a decoded value.
            stream
                .drop(
                    if (StringCipher.decode(599799490, byteArrayOf(), -1134159015, -595931204, 628899601, false)
                            .toInt() > 0
                    ) 1 else 0
                )
                .collect { location ->
                    handleLocation(location)
                }
        }
    }

    /** 위치 수신 처리: 모의 위치면 이상 상태를 한 번 알리고, 아니면 주행 파일에 기록한다 */
    private fun handleLocation(location: Location) {
        // Set by complete(), so an emission already being handled is ignored.
        if (stopped) return

        if (location.isFromMockProvider) {
            // tripStarted, set from a decoded value, gates the start event and the notification,
            // so they repeat only while it stays false.
            if (!tripStarted) {
                tripStarted =
                    StringCipher.decode(-72652870, -233279549, 1385319067, byteArrayOf(), false).toInt() > 0
                reportTripStart()

                SystemNotifications.show(
                    context,
                    StringCipher.decode(1808780394, byteArrayOf(), 1415072791, false),
                    StringCipher.decode(-1074860978, 749135434, byteArrayOf(), -1122518037, false),
                    0, null
                )
            }
        } else {
            // The file is written before firstLocation is set, so the first write sees
            // firstLocation as null and gets no leading comma.
            tripFile?.writeLocation(location)
            if (firstLocation == null) {
                firstLocation = location
            }
            // firstLocation and lastLocation are resolved to the start and end addresses in
            // File.complete.
            lastLocation = location
        }
    }

    /** 시작 시각 기준 이름으로 주행 파일을 만들고 헤더를 기록한다 */
    private fun createTripFile(context: Context, memberId: Long) {
        val directory = PATHS.tripDirectory(context)
        val file = ensureFile(context, dateString, directory)
        // The header goes in before any location. ensureFile supplies the file from the date name
        // and the directory.
        file.writeHeader(memberId)
        tripFile = file
    }

    private fun File.writeHeader(memberId: Long) {
        // Leaves the tripInfo array open. File.complete appends the closing bracket and the
        // remaining fields.
        appendText(
            "${startTime},\"memberId\":${memberId},\"tripInfo\":["
        )
    }

    private fun File.writeLocation(location: Location) {
        if (!headerWritten) {
            // Marks that at least one location reached this method. File.complete uses it to
            // decide between reporting the file and deleting it.
            headerWritten =
                StringCipher.decode(-72652870, -233279549, 1385319067, byteArrayOf(), false).toInt() > 0
        }
        // The vertical, speed and bearing accuracy getters are only read from API 26, so older
        // devices record -1 for them.
        val isApi26 = SdkVersions.isAtLeast(26)
        val locationJson = JSONObject().apply {
            // 보존 기간(30일) 이전 시각이면 현재 시각으로 대체
            val timestamp = if (location.time > cutoffTime) location.time else System.currentTimeMillis()
            put(StringCipher.decode(byteArrayOf(), -2015033583, -1255014104, -1953353176, false), timestamp)
            put(
                StringCipher.decode(927905979, byteArrayOf(), -379406207, 1264056973, 2085078520, false),
                location.latitude
            )
            put(StringCipher.decode(byteArrayOf(), 1048150370, -830109233, -2038983628, false), location.longitude)
            // 값이 없으면 -1을 기록
            put(
                StringCipher.decode(byteArrayOf(), -878429208, 1318985585, 233056242, -1703082169, false),
                if (location.hasAccuracy()) location.accuracy else -1f
            )
            // Converts m/s to km/h; for example, 10 m/s is stored as 36.0.
            put(
                StringCipher.decode(byteArrayOf(), -104399603, -1829707120, 1130785832, false),
                if (location.hasSpeed()) location.speed * 3.6 else -1f
            )
            put(
                StringCipher.decode(-817837704, 1355846841, byteArrayOf(), 308718220, false),
                if (location.hasBearing()) location.bearing else -1f
            )
            put(
                StringCipher.decode(359760419, -1362027014, byteArrayOf(), -596726202, false),
                if (location.hasAltitude()) location.altitude else -1f
            )
            put(
                StringCipher.decode(byteArrayOf(), -632185149, 269021588, 2015502038, -200952234, false),
                if (isApi26 && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else -1f
            )
            put(
                StringCipher.decode(1654101139, 1073939945, byteArrayOf(), false),
                if (isApi26 && location.hasSpeedAccuracy()) location.speedAccuracyMetersPerSecond else -1f
            )
            put(
                StringCipher.decode(byteArrayOf(), 1242880922, -1993905889, -455943642, false),
                if (isApi26 && location.hasBearingAccuracy()) location.bearingAccuracyDegrees else -1f
            )
        }

        // Separates entries inside the array: the first entry is written plain, and later ones are
        // prefixed with a comma.
        val suffix = if (firstLocation != null) "," else ""
        // Write failures are logged and reported but not rethrown, so collection continues with
        // the next location.
        try {
            appendText(suffix + locationJson.toString())
        } catch (e: Throwable) {
            Logger.log(
                StringCipher.decode(-460988727, -2056234223, 1588785703, 405899768, byteArrayOf(), false),
                e.stackTraceToString()
            )
            CrashReporter.report(
                Exception(StringCipher.decode(byteArrayOf(), 1046495689, -1683315771, 1183176413, false), e)
            )
        }
    }

    private suspend fun location(location: Location?): String {
        // A null location, meaning none was recorded, gives a decoded fallback instead of an
        // address lookup.
        return location?.let { AddressResolver.toAddressString(it) }
            ?: StringCipher.decode(25627454, -673606760, -415170161, 2147401398, byteArrayOf(), false)
    }

    private fun reportTripStart() {
        reportEvent(
            context,
            StringCipher.decode(byteArrayOf(), 721483965, 1135085925, 559720594, false),
            ctmno,
            memberId,
            deviceIdProvider()
        )
    }

    suspend fun complete() {
        // Set before cancelling, so a handleLocation call already in progress returns early.
        stopped = StringCipher.decode(-72652870, -233279549, 1385319067, byteArrayOf(), false).toInt() > 0
        scope.cancel()
        tripFile?.let { file ->
            file.complete()
        }
    }

    /** 주소와 기기 ID를 덧붙여 파일을 마감하고, 기록된 위치가 있으면 보고, 없으면 삭제한다 */
    private suspend fun File.complete(): Result<Any> = coroutineScope {
        // Any failure inside, such as in an address lookup or the append, is captured here rather
        // than thrown to complete()'s caller.
        val result = runCatching {
            val deviceId = deviceIdProvider()

            // 출발지·도착지 주소를 동시에 조회
            val startAddress = async { location(firstLocation) }
            val endAddress = async { location(lastLocation) }
            val startAddr = startAddress.await()
            val endAddr = endAddress.await()

            this@complete.appendText(
                "],\"startAddr\":\"${startAddr}\"," +
                    "\"endAddr\":\"${endAddr}\"," +
                    "\"deviceId\":\"${deviceId}\"}"
            )

            // The final name adds ".txt" to the current name in the same directory; for example, X
            // becomes X.txt.
            val theFinalFile = File(this@complete.parentFile, "${this@complete.name}.txt")
            this@complete.renameTo(theFinalFile)

            // False means no non-mock location was written, so the callback gets null and the trip
            // file is removed.
            if (headerWritten) {
                reportTrip(deviceId, theFinalFile)
            } else {
                reportTrip(deviceId, null)
                theFinalFile.delete()
            }
        }
        result.exceptionOrNull()?.let { e ->
            Logger.log(
                StringCipher.decode(byteArrayOf(), -2122984686, -309302178, -24336710, -374697762, false),
                e.stackTraceToString()
            )
            CrashReporter.report(
                Exception(
                    StringCipher.decode(858632652, 699375479, byteArrayOf(), 1878517181, -1130407488, false),
                    e
                )
            )
        }
        // Returned as a Result for callers of File.complete; complete() itself does not use it.
        result
    }
}
