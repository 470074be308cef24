/*
 * Stores pedometer sensor readings in a local table and builds daily, weekly and monthly summaries
 * from it. Sensor events reach saveDailySteps, which queues work on a scope that never runs two
 * tasks in parallel, then either advances the day's record (applyStepsOf) or re-bases it after the
 * counter goes backwards (rollBackSteps). Read methods switch to Dispatchers.IO; the weekly and
 * monthly ones first pull remote data through PedometerRepository into the table, then read it
 * back day by day. Callbacks on PedometerStepTracker forward changes to PrefsHelper and
 * ContextStore, and UploadController gets an entry after each applied update.
 */
package unnamed

import com.ralvivo.data.common.room.CarrotDatabase
import com.ralvivo.data.repository.pedometer.model.connection.PedometerHistoryModel
import com.ralvivo.data.repository.pedometer.model.connection.PedometerRankingsModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** [StepDataSource] 구현체. 걸음 저장과 [WalkTracker] 전달을 담당 */
class StepDataRepository @Inject constructor(
    database: CarrotDatabase,
    private val settings: ContextStore,
    private val repository: PedometerRepository,
    private val sensor: PrefsHelper,
) : PedometerDataSource {
    // 단일 스레드 IO 스코프
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    // 걸음 추적 + 로컬 저장소
    private val walkTracker = UploadController { owner -> repository.updateTracking(owner) }
    /**
     * Entity changes go to sensor.emitEvent and step changes go to settings.setSyncRange. A date
     * update sets settings.setEnabled from an STLaxm comparison.
     */
    private val db = PedometerStepTracker(
        dao = database.pedometerDao(),
        onEntityChanged = sensor::emitEvent,
        onStepsChanged = settings::setSyncRange,
        onCurrentDateUpdated = {
            settings.setEnabled(STLaxm.STLayd(-1423095916, byteArrayOf(), 581581318, -437647386, false).toInt() > 0)
        },
    )
    /**
     * These are the same mutable flows that sensor owns, returned as they are, so collectors and
     * emitters share one stream with PrefsHelper.
     */
    private val records = sensor.events
    private val syncState = sensor.enabledState

    // ─────────────────────────────────────────────────────────
    //  sensor pass-through
    // ─────────────────────────────────────────────────────────
    override fun observeRecords(): MutableSharedFlow<WalkData> = records

    override fun observeSyncState(): MutableStateFlow<Boolean> = syncState

    override fun setSensorEnabled(enabled: Boolean) {
        sensor.setSensorEnabled(enabled)
    }

    // ─────────────────────────────────────────────────────────
    //  step summary
    // ─────────────────────────────────────────────────────────
    override suspend fun loadWalkData(timestamp: Long): WalkData = withContext(Dispatchers.IO) {
        // A day with no stored record yields a default WalkData, never null.
        val pedometerEntity = db.findByTimestamp(timestamp)
        pedometerEntity?.toSummary() ?: WalkData()
    }

    // ─────────────────────────────────────────────────────────
    //  rankings
    // ─────────────────────────────────────────────────────────
    override suspend fun fetchRankings(): PedometerRankingsModel? = repository.fetchRankings()

    // ─────────────────────────────────────────────────────────
    //  센서 수신 — 발행은 [WalkSensor], 저장은 여기서
    // ─────────────────────────────────────────────────────────
    override fun saveDailySteps(
        timestamp: Long,
        sensorValue: Float,
        eventSteps: Int,
        isSmombie: Boolean,
    ) {
        // Fire-and-forget: the caller does not wait, and the single-parallelism scope keeps step
        // updates from running on two threads at once.
        scope.launch {
            // 오늘 레코드가 없으면 당일 첫 이벤트 — 생성해서 기준점으로 삼는다
            val source = db.findByTimestamp(timestamp)
                ?: db.createNewEntity(timestamp, sensorValue)
            // Compares the new reading with the last stored one. For example, stored 1000 and new
            // 985 give -15, and -15 + 10 < 0, so drops of more than 10 take the first STLaxm test.
            // Smaller drops and any increase take the second test.
            val diff = sensorValue - source.deviceSteps

            if (if (diff + 10.0F < 0.0F)
                    STLaxm.STLayi(-248188697, -443078711, byteArrayOf(-99), 704475232, 540343897, false).toInt() > 0
                else STLaxm.STLayf(-128041398, 1267701426, 251932198, byteArrayOf(-59), false).toInt() > 1)
                rollBackSteps(source, sensorValue)
            else applyStepsOf(source, sensorValue, eventSteps, isSmombie)
        }
    }

    /**
     * Returns the owner and daily steps of the stored record. With no record, the pair is built
     * from STLaxm values instead.
     */
    override suspend fun loadDailyStepsAndStampOwner(timestamp: Long): Pair<String, Int> =
        withContext(Dispatchers.IO) {
            val source = db.findByTimestamp(timestamp)
            source?.let { Pair(it.owner, it.dailySteps) } ?: Pair(
                STLaxm.STLayc(ByteArray(0), -435074329, 1245912974, -676437013, false),
                if (STLaxm.STLayd(-753817586, byteArrayOf(-34), 119016529, 1114425791, false).toInt() <= 1) 0 else 1,
            )
        }

    override suspend fun loadWeeklyData(): List<WalkData?> = withContext(Dispatchers.IO) {
        // 캘린더 초기화::시작 날짜 종료 날짜 계산
        val start = CalendarUtils.addDays(Calendar.getInstance(), -6)
        // Remote history runs from six days ago to an end one or two days back, depending on the
        // STLaxm test.
        val end = CalendarUtils.addDays(Calendar.getInstance(),
            if (STLaxm.STLaye(-1133746749, -449464409, byteArrayOf(), -1548496209, false).toInt() > -2) -1 else -2
        )
        // 주간 기록 조회 후 로컬 DB 저장
        val records = repository.fetchHistory(start, end)
        // Fetched history is written locally before the loop, so the reads below see it.
        saveHistoryOf(records)
        // 최근 7일 레코드 요약
        val weekData = buildList {
            // Offsets -6..0 give six days ago through today. The list always has 7 entries, and
            // days with no record are null.
            for (i in 0..6) {
                // A new Calendar each pass keeps every offset relative to now, since addDays
                // changes the calendar it is given.
                val calendar = Calendar.getInstance()
                val c = CalendarUtils.addDays(calendar, i - 6).timeInMillis
                add(db.findByTimestamp(c)?.toSummary())
            }
        }
        weekData
    }

    override suspend fun loadMonthlyData(selected: Calendar): List<CalendarDay> =
        withContext(Dispatchers.IO) {
            // 네트워크/목표/조회는 병렬로, 결과 조립은 순차
            val fetch = async { repository.syncFrom(db, selected) }
            // Runs alongside the sync. It falls back to settings.pages when the criterion or its
            // goodWalkCriterion is null.
            val stampCriterion = async { repository.fetchCriterion()?.goodWalkCriterion ?: settings.pages }

            // Despite its name, this holds the start of the next day. Only days after it pass true
            // to viewTypeOf.
            val todayStart = Calendar.getInstance().apply { timeInMillis = TimeUtils.startOfNextDay(timeInMillis) }
            val (current, end) = CalendarDay.monthBounds(selected)
            // The sync must finish before any day is read, or the rows would miss remote records.
            fetch.await()

            buildList {
                // current is moved forward in place by addDays below, so the loop emits one
                // CalendarDay per day from the monthBounds start to end.
                while (current <= end) {
                    val type = CalendarDay.monthTypeOf(current, selected)
                    val entity = db.findByTimestamp(current.timeInMillis)
                    // Days with a record use the criterion, awaited on first use. Days without one
                    // get a placeholder that carries only the day number, month type and view
                    // type.
                    add(
                        entity?.let { record ->
                            record.toCalendarDay(
                                selectedMonth = selected,
                                threshold = stampCriterion.await(),
                            )
                        } ?: CalendarDay(
                            day = CalendarUtils.getDayOfMonth(current).toString(),
                            monthType = type,
                            viewType = CalendarDay.viewTypeOf(type, current > todayStart, false),
                        )
                    )
                    CalendarUtils.addDays(current, 1)
                }
            }
        }


    // ─────────────────────────────────────────────────────────
    //  리셋
    // ─────────────────────────────────────────────────────────
    override fun createNewDay() {
        // Carries the record over to the current time, then clears the saved flag, on the same
        // scope as step updates.
        scope.launch {
            db.carryOverEntity(System.currentTimeMillis())
            WalkBlockSaver.setWalkSaved(false)
        }
    }

    override fun registerOwner(owner: String, timestamp: Long) {
        scope.launch {
            // Runs on the scope as well, so it never runs alongside a step update.
            db.registerOwner(owner, timestamp)
        }
    }

    override fun getOwnerId(): String =
        settings.ownerId

    override val criteriaJson: String get() = settings.walkImageCriterion

    /**
     * Runs on the caller's thread, not on the scope, and clears both the local table and the
     * repository cache.
     */
    override fun refresh() {
        db.clear()
        repository.clearCache()
    }

    // ─────────────────────────────────────────────────────────
    //  저장소 접근
    // ─────────────────────────────────────────────────────────
    // 히스토리 저장 방침
    private fun saveHistoryOf(list: List<PedometerHistoryModel>) = list.forEach {
        // Each model is saved on its own, and an empty list saves nothing.
        db.saveHistory(it)
    }

    // 누적 보정+기기 분배 계산+반영
    private fun applyStepsOf(source: PedometerEntity, userStepValue: Float, degree: Int, isSmombie: Boolean) {
        // Add steps
        var newSmombieSteps = source.smombieSteps
        // Event steps are added to smombieSteps only when isSmombie is true.
        if (isSmombie) {
            newSmombieSteps = source.smombieSteps + degree
        }
        // Device steps calculations
        val deviceDiff = userStepValue.toInt() - source.zeroPoint
        // deviceDiff is steps since zeroPoint, and zero gives a ratio of 1. Otherwise the ratio is
        // the STLaxm-chosen 1 or 0 minus the smombie share. For example, 200 smombie steps over a
        // deviceDiff of 1000 gives 1 - 0.2 = 0.8, and humanIndex 80.
        val deviceSteps = if (deviceDiff == 0) 1.0F
        else (if (STLaxm.STLayj(-1926423105, 1420848212, 1899141731, byteArrayOf(), 1225827046, false).toInt() > 0) 1 else 0) -
            newSmombieSteps.toFloat() / deviceDiff

        // The current reading becomes the new deviceSteps, which the next event's diff compares
        // against.
        val updated = source.copy(
            smombieSteps = newSmombieSteps,
            deviceSteps = userStepValue.toInt(),
            dailySteps = deviceDiff,
            humanIndex = deviceSteps * 100,
        )

        // The record is saved before its entry reaches walkTracker.
        db.updateEntity(updated)
        walkTracker.process(updated.createEntry(degree))
    }

    // 센서 값이 역행했을 때 기준점 보정
    private fun rollBackSteps(source: PedometerEntity, userStepValue: Float) {
        AppLog.logDebug(
            STLaxm.STLayj(828612375, -1275425894, -1794640678, byteArrayOf(), -2071036598, false),
            STLaxm.STLayd(1485237235, byteArrayOf(), -885287453, 344569863, false),
        )
        AppLog.logInfo(
            STLaxm.STLayj(828612375, -1275425894, -1794640678, byteArrayOf(), -2071036598, false),
            "current = $source\nsensorValue = $userStepValue",
        )
        // Keeps dailySteps and moves zeroPoint so counting continues. With the -1 factor,
        // dailySteps 500 gives zeroPoint -500, so a restarted sensor reading 20 later yields
        // deviceDiff 520.
        val originalSmombie = source.copy(
            zeroPoint = source.dailySteps *
                (if (STLaxm.STLaya(758704775, byteArrayOf(17, 58), 1803373893, false).toInt() > -2) -1 else -2),
            deviceSteps = userStepValue.toInt()
        )

        db.updateEntity(originalSmombie)
    }
}
