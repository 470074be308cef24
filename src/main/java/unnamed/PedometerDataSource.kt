package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PedometerDataSource {
    val syncState: StateFlow<Boolean>
    val records: Flow<WalkData>

    suspend fun loadRecord(dateTimestamp: Long): WalkData?
    suspend fun loadAllRecords(): List<WalkData>?
    suspend fun loadStepsSummary(timestamp: Long): Pair<String?, Int>
    suspend fun fetchRankings(): PedometerRankingsModel?
    suspend fun loadRecordsForDate(calendar: Calendar): List<CalendarDay>?

    fun updateSteps(timestamp: Long, distance: Float, steps: Int, saveImmediately: Boolean)
    fun saveRecord(userId: String, timestamp: Long)

    fun clearCache()
    fun refresh()
    fun setTracking(trackingEnabled: Boolean)

    fun getCurrentUserId(): String
}
