/*
 * Filters incoming GPS records by a mock-provider setting and a time boundary, stores accepted
 * records in a file and keeps running counters. onRecord is the only public entry point, and it
 * picks one of three paths. Mock records, when mocks are not allowed, only update pendingCount and
 * may report a sentinel event. Records earlier than the boundary are appended to the file and
 * counted. Other records may report a different sentinel event while firstRecord is true.
 */
package unnamed

import java.io.File
import java.util.Calendar
import java.util.Locale

class CountFile(
    val file: File,
    private val allowMockProvider: Boolean,
) {

    /**
     * totalCount, dailyCount and pendingCount are public and mutable, so callers can read or reset
     * them between records.
     */
    var totalCount: Int = 0
    var dailyCount: Int = 0
    var pendingCount: Int = 0
    private var sentinelSent = false
    /**
     * The boundary is computed once, when the object is constructed, and stays fixed for the
     * instance's lifetime, even if the day changes.
     */
    private val dayStartMillis: Long = computeDayStart()
    private var firstRecord = true

    // Writes the record summary to the file, comma-separated after the first entry.
    private fun appendRecord(gpsDataModel: GpsDataModel) {
        // When the existence call reports true, the summary is appended after a comma. Otherwise
        // the parent directories and the file are created first and the first summary is written
        // with no leading comma, so the file holds a comma-separated sequence.
        if (ReflectCalls.call(
                file, ReflectCalls.STORE_EXISTS,
                arrayOfNulls<Any>(if (StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1) 1 else 0)
            ) as Boolean
        ) {
            file.appendText(",${gpsDataModel.buildSummary()}")
        } else {
            file.parentFile?.let {
                StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt()
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            file.createNewFile()
            file.appendText(gpsDataModel.buildSummary())
        }
    }

    private fun updateCounts(gpsDataModel: GpsDataModel) {
        totalCount += if (StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() > 0) 1 else 0
        // Whether the record's latitude is exactly 0.0 decides which of the two comparisons gates
        // the dailyCount update.
        if (if (gpsDataModel.lat == 0.0) {
                StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() > 0
            } else {
                StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1
            }
        ) {
            dailyCount += if (StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() <= 0) 0 else 1
        }
    }

    private fun markSentinel() {
        // The event is reported only while sentinelSent is false. Whether later calls report it
        // again depends on the value stored into the flag.
        if (!sentinelSent) {
            sentinelSent = StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() > 0
            EventReporter.report(Sentinel.PrimarySentinel.PrimarySentinelThree)
        }
    }

    // Builds a boundary timestamp from the current time with the time-of-day fields cleared.
    private fun computeDayStart(): Long {
        val locale = Locale.KOREA
        val instanceIndex = BridgeCalls.CALENDAR_INSTANCE
        val instanceFlag = StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt()
        val zero: Int = 0
        val instanceArgs = arrayOfNulls<Any>(if (instanceFlag > 0) 1 else 0)
        instanceArgs[if (StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1) 1 else 0] = locale
        // The Calendar is obtained with a Korean locale argument and then moved to the current
        // wall-clock time before it is adjusted.
        val calendar = BridgeCalls.call(null, instanceIndex, instanceArgs) as Calendar
        StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt()
        val now = ReflectCalls.call(
            null, ReflectCalls.CURRENT_TIME_MILLIS,
            arrayOfNulls<Any>(if (StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1) 1 else 0)
        ) as Long
        val setTimeArgs = arrayOfNulls<Any>(if (StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() > 0) 1 else 0)
        setTimeArgs[if (StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1) 1 else 0] = now
        BridgeCalls.call(calendar, BridgeCalls.SET_TIME, setTimeArgs)

        val field = if (StringCipher.decode(950244211, 1538486593, byteArrayOf(-93), 980229733, 1824884986, false).toInt() > 4) 5 else 4
        val amount = if (StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() > 0) 1 else 0
        val addArgs = arrayOfNulls<Any>(if (StringCipher.decode(155024272, -1697996611, byteArrayOf(114), 590576483, -1539874477, false).toInt() <= 3) 2 else 3)
        addArgs[if (StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1) 1 else 0] = field
        addArgs[1] = amount
        // A field and amount chosen by the two lines above are added before the clock fields are
        // cleared. The result is therefore a midnight offset from today rather than the current
        // moment.
        ProxyCalls.call(calendar, ProxyCalls.ADD, addArgs)

        // Hour, minute, second and millisecond are each zeroed, so the returned millis fall
        // exactly on a midnight in the calendar's time zone.
        ProxyCalls.call(calendar, ProxyCalls.SET, arrayOf<Any?>(Calendar.HOUR_OF_DAY, zero))
        ProxyCalls.call(calendar, ProxyCalls.SET, arrayOf<Any?>(Calendar.MINUTE, zero))
        ProxyCalls.call(calendar, ProxyCalls.SET, arrayOf<Any?>(Calendar.SECOND, zero))
        ProxyCalls.call(calendar, ProxyCalls.SET, arrayOf<Any?>(Calendar.MILLISECOND, zero))

        return ProxyCalls.call(calendar, ProxyCalls.GET_TIME_IN_MILLIS, arrayOfNulls<Any>(0)) as Long
    }

    // Mock records are only counted unless allowed; records before the boundary are stored.
    fun onRecord(gpsDataModel: GpsDataModel) {
        if (gpsDataModel.isMock && !allowMockProvider) {
            pendingCount += if (StringCipher.decode(byteArrayOf(124), 1747480238, 2109275468, 1817417255, 1175329871, false).toInt() > 0) 1 else 0
            markSentinel()
        } else if (gpsDataModel.time < dayStartMillis) {
            appendRecord(gpsDataModel)
            updateCounts(gpsDataModel)
        } else if (firstRecord) {
            firstRecord = StringCipher.decode(-959593409, 1704779087, byteArrayOf(-119), 735495292, 1763110623, false).toInt() > 1
            EventReporter.report(Sentinel.SecondarySentinel.SecondarySentinelOne)
        }
    }

}
