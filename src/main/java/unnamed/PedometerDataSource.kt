/*
 * Contract for pedometer data: flows for sync state and records, suspend loaders for walk, weekly,
 * monthly and ranking data, and plain calls saving steps, owner and sensor state.
 */
package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface PedometerDataSource {
    /**
     * A StateFlow, so new collectors get the current sync flag immediately.
     */
    fun observeSyncState(): StateFlow<Boolean>
    fun observeRecords(): Flow<WalkData>

    suspend fun loadWalkData(timestamp: Long): WalkData
    suspend fun loadWeeklyData(): List<WalkData?>
    suspend fun loadDailyStepsAndStampOwner(timestamp: Long): Pair<String, Int>
    /**
     * The result is nullable, so callers must handle missing rankings.
     */
    suspend fun fetchRankings(): PedometerRankingsModel?
    suspend fun loadMonthlyData(selected: Calendar): List<CalendarDay>

    fun saveDailySteps(timestamp: Long, sensorValue: Float, eventSteps: Int, isSmombie: Boolean)
    fun registerOwner(owner: String, timestamp: Long)

    fun createNewDay()
    fun refresh()
    fun setSensorEnabled(enabled: Boolean)

    fun getOwnerId(): String

    /** The index card's animation thresholds as last fetched (see [LevelCriterion]). */
    val criteriaJson: String get() = ""
}
