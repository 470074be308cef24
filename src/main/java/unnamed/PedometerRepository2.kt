/*
 * Syncs daily pedometer history from a server into a PedometerStepTracker, and hands criterion and
 * rankings lookups and walk-block saving to other helpers. syncFrom picks a path by comparing the
 * month of start with the current month. The current-month path fetches from the first of the
 * month up to the day before start. The past-month path splits the month into two ranges and
 * fetches them in parallel. Only the past-month path consults syncRecord: it skips ranges already
 * marked and marks each range after its records are saved, while current-month history is fetched
 * again on every call.
 */
package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerCriterionModel
import com.ralvivo.data.repository.pedometer.model.connection.PedometerHistoryModel
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PedometerRepository2 @Inject constructor(

    val pedometerSource: PreferenceStore,

    val dataStore: UserRepository,

    val syncRecord: ContextStore

) : PedometerRepository {

    val cacheKeys = mutableListOf<String>()

    val criterionCache = mutableMapOf<String, PedometerCriterionModel>()

    override suspend fun fetchCriterion(): PedometerCriterionModel? {
        return loadCriterionFromServer()
    }

    val rankingsCache = mutableMapOf<String, PedometerRankingsModel>()

    override suspend fun fetchRankings(): PedometerRankingsModel? {
        return loadRankingsFromServer()
    }

    override fun updateTracking(tracking: TrackingState.Tracking) {
        WalkBlockSaver.saveWalkBlock(dataStore.fourthValue, tracking, dataStore)
    }

    /**
     * Only the month field of start is compared with the current Calendar, and that choice also
     * decides whether syncRecord is consulted.
     */
    override suspend fun syncFrom(stepTracker: PedometerStepTracker, start: Calendar) {

        if (
            CalendarUtils.getMonth(start)
            ==
            CalendarUtils.getMonth(Calendar.getInstance())
        ) {

            syncCurrentMonth(stepTracker, start)

        } else {

            syncPastMonth(stepTracker, start)

        }

    }

    private suspend fun syncCurrentMonth(
        stepTracker: PedometerStepTracker,
        start: Calendar
    ) {

        // A start on the first of the month leaves no earlier days in that month to load, so
        // nothing is fetched.
        if (
            CalendarUtils.getDayOfMonth(start)
            ==
            1
        ) return

        // Each CalendarUtils helper receives its own copy of start, so the caller's Calendar is
        // never handed to them.
        val firstDayOfCurrentMonth =
            CalendarUtils.firstDayOfMonth(
                CalendarUtils.copyCalendar(start)
            )

        val currentMonthYesterday =
            CalendarUtils.addDays(
                CalendarUtils.copyCalendar(start),
                -1
            )

        // Past the middle of the month the range is loaded as two halves in parallel
        if (
            CalendarUtils.getDayOfMonth(currentMonthYesterday)
            >
            16
        ) {

            // coroutineScope returns only after both launched loads finish; a failure in either
            // cancels the other and is rethrown to the caller.
            coroutineScope {

                launch {

                    loadHistoryFromServer(
                        firstDayOfCurrentMonth,
                        CalendarUtils.plusDays(
                            CalendarUtils.copyCalendar(start),
                            15
                        )
                    ).forEach {

                        stepTracker.saveHistory(it)

                    }

                }

                launch {

                    loadHistoryFromServer(
                        CalendarUtils.plusDays(
                            CalendarUtils.copyCalendar(start),
                            16
                        ),
                        currentMonthYesterday
                    ).forEach {

                        stepTracker.saveHistory(it)

                    }

                }

            }

        } else {

            // For example, a start on day 10 gives yesterday as day 9, so this single call covers
            // days 1 through 9; a start on day 20 gives yesterday as day 19, which exceeds 16 and
            // takes the parallel branch instead.
            fetchHistory(
                firstDayOfCurrentMonth,
                currentMonthYesterday
            ).forEach {

                stepTracker.saveHistory(it)

            }

        }

    }

    // Loads both halves of the month in parallel
    private suspend fun syncPastMonth(
        stepTracker: PedometerStepTracker,
        start: Calendar
    ) {

        coroutineScope {

            launch {

                syncHistory(
                    stepTracker,
                    CalendarUtils.firstDayOfMonth(
                        CalendarUtils.copyCalendar(start)
                    ),
                    CalendarUtils.plusDays(
                        CalendarUtils.copyCalendar(start),
                        15
                    )
                )

            }

            launch {

                syncHistory(
                    stepTracker,
                    CalendarUtils.plusDays(
                        CalendarUtils.copyCalendar(start),
                        16
                    ),
                    CalendarUtils.setDayOfMonthFromDayOfYear(
                        CalendarUtils.copyCalendar(start)
                    )
                )

            }

        }

    }

    /**
     * Each range is keyed in syncRecord by its start; records are fetched, saved and only then
     * marked, so if fetching or saving throws, the mark is never written and the range is fetched
     * again on the next sync.
     */
    private suspend fun syncHistory(
        stepTracker: PedometerStepTracker,
        start: Calendar,
        end: Calendar
    ) {

        if (syncRecord.isSyncedOn(start)) return

        fetchHistory(start, end).forEach {

            stepTracker.saveHistory(it)

        }

        syncRecord.markSyncedOn(start)

    }

    override suspend fun fetchHistory(
        start: Calendar,
        end: Calendar
    ): List<PedometerHistoryModel> {

        return loadHistoryFromServer(start, end)

    }

    override fun clearCache() {

        // removeAll with an always-true predicate empties the list, the same as clear.
        cacheKeys.removeAll { true }

        rankingsCache.clear()

        criterionCache.clear()

    }

}
