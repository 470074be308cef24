/*
 * Declares pedometer data access: a synchronous tracking update, suspend fetches for criterion,
 * rankings and history, a sync from a step tracker, and a cache clear.
 */
package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerCriterionModel
import com.ralvivo.data.repository.pedometer.model.connection.PedometerHistoryModel
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import java.util.Calendar

interface PedometerRepository {
    /**
     * Accepts only the Tracking case of TrackingState and is not a suspend function.
     */
    fun updateTracking(state: TrackingState.Tracking)

    /**
     * Criterion and rankings can be null, so callers must handle their absence; history is
     * declared as a non-null list.
     */
    suspend fun fetchCriterion(): PedometerCriterionModel?
    suspend fun fetchRankings(): PedometerRankingsModel?
    suspend fun fetchHistory(
        startDateTime: Calendar,
        endDateTime: Calendar,
    ): List<PedometerHistoryModel>

    suspend fun syncFrom(step: PedometerStepTracker, dateTime: Calendar)

    fun clearCache()
}
