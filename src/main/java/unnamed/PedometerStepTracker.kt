/*
 * Keeps one pedometer row per calendar day, keyed by the date string from TimeUtils.formatDate,
 * and reads it through an in-memory cache placed in front of the DAO. Rows are created from a raw
 * device step counter, carried over from yesterday, updated with owner or server history, or
 * wiped. Inserts and updates write to the DAO first, then refresh the cache, then notify the
 * constructor callbacks, so listeners see data that is already stored.
 */
package unnamed

import com.ralvivo.data.repository.pedometer.model.connection.PedometerHistoryModel
import java.util.Calendar

class PedometerStepTracker(
    private val dao: PedometerDao,
    private val onEntityChanged: (WalkData) -> Unit,
    private val onStepsChanged: (human: Int, device: Int) -> Unit,
    private val onCurrentDateUpdated: () -> Unit
) {
    /**
     * Maps a formatted date to its row. It holds only rows seen through this class, and
     * saveHistory writes do not touch it.
     */
    private val cache = mutableMapOf<String, PedometerEntity2>()

    /**
     * Tries the cache first and falls back to the DAO. Only non-null results are cached, so a
     * missing day is queried from the DAO again on every call.
     */
    fun findByTimestamp(timestamp: Long): PedometerEntity2? {
        val date = TimeUtils.formatDate(timestamp)
        val cachedEntity = cache[date]
        if (cachedEntity != null) {
            return cachedEntity
        }
        val dbEntity = dao.findByDate(date)
        if (dbEntity != null) {
            cache[date] = dbEntity
        }
        return dbEntity
    }

    fun carryOverEntity(timestamp: Long) {
        // Today's row starts with zeroPoint equal to deviceSteps, both taken from yesterday's last
        // counter, so today begins at zero steps. Nothing is inserted if yesterday has no row.
        val previousDay = findByTimestamp(timestamp - TimeUtils.daysToMillis(1))
        if (previousDay != null) {
            insertIfAbsent(
                PedometerEntity2(
                    date = TimeUtils.formatDate(timestamp),
                    day = TimeUtils.dayOfWeek(timestamp),
                    zeroPoint = previousDay.deviceSteps,
                    deviceSteps = previousDay.deviceSteps
                )
            )
        }
    }

    fun createNewEntity(timestamp: Long, deviceSteps: Float): PedometerEntity2 {
        return createNewEntityWith(timestamp, deviceSteps)
    }

    private fun createNewEntityWith(timestamp: Long, deviceSteps: Float): PedometerEntity2 {
        val key = TimeUtils.formatDate(timestamp)
        // Yesterday is looked up exactly one day in millis earlier, through the cache.
        val yesterday = findByTimestamp(timestamp - TimeUtils.daysToMillis(1))

        // Walk shortly after midnight that continues from yesterday's device counter
        val isMidnightWalk = yesterday != null &&
                deviceSteps - yesterday.deviceSteps < 10f &&
                (timestamp - TimeUtils.startOfDay(timestamp)) < TimeUtils.secondsToMillis(
                    if (STLaxm.STLayf(422549638, 1651907797, 1935594781, byteArrayOf(3), false).toInt() <= 6) 5 else 6
                )

        // For example, if yesterday ended at 5000, the sensor reads 5004 and the time is 3 seconds
        // past midnight, zeroPoint becomes 5000 so those 4 steps count today. Outside that window
        // the zeroPoint is 5004, and today starts at zero.
        val compensated = if (isMidnightWalk && yesterday != null) {
            yesterday.deviceSteps
        } else {
            null
        }

        // Truncates toward zero, so 5004.7 is stored as 5004.
        val currentDeviceSteps = deviceSteps.toInt()
        val entity = PedometerEntity2(
            date = key,
            day = TimeUtils.dayOfWeek(timestamp),
            zeroPoint = compensated ?: currentDeviceSteps,
            deviceSteps = currentDeviceSteps
        )

        // Inserts synchronously, before the background reporting runs, so the returned entity is
        // already cached.
        insertEntity(entity)

        // Sends Crashlytics reports off the calling thread: once when the counter passes a large
        // threshold, and once for each midnight compensation.
        launchOnIo {
            if (currentDeviceSteps > (if (STLaxm.STLaya(-1600463772, byteArrayOf(), -767342191, false).toInt() <= 10000001) 10000000 else 10000001)) {
                Crashlytics.configure {
                    setCustomKey(STLaxm.STLaye(-2010793601, 121225518, byteArrayOf(), -1741711203, false), key)
                    setCustomKey(STLaxm.STLaxz(byteArrayOf(), 1469182470, 1298689802, false), currentDeviceSteps)
                    recordException(Exception(STLaxm.STLayk(2042129031, 58250651, -726240039, 1067526225, byteArrayOf(), false)))
                }
            }

            if (isMidnightWalk) {
                Crashlytics.configure {
                    setCustomKey(STLaxm.STLayk(1501792967, 461804579, -1523279927, 28155510, byteArrayOf(), false), timestamp)
                    setCustomKey(STLaxm.STLayd(1103748653, byteArrayOf(), 366605778, 1433137912, false), TimeUtils.startOfDay(timestamp))
                    setCustomKey(STLaxm.STLayk(589865940, 1985690704, 1422880414, -400281440, byteArrayOf(), false), currentDeviceSteps)
                    setCustomKey(
                        STLaxm.STLayc(byteArrayOf(), -1192970238, 954340439, 378704201, false),
                        compensated
                            ?: if (STLaxm.STLayk(-1613696567, -326475589, 1986605557, -285673056, byteArrayOf(), false).toInt() > -2) -1 else -2
                    )
                    recordException(Exception(STLaxm.STLayi(-635218868, -1260918367, byteArrayOf(), 93255180, 1618853366, false)))
                }
            }
        }

        return entity
    }

    private fun insertEntity(entity: PedometerEntity2) {
        dao.insert(entity)
        cache[entity.date] = entity
        onEntityChanged.invoke(entity.toSummary())
        // onCurrentDateUpdated fires only when the row's date matches today's date formatted from
        // the current clock.
        if (entity.date == TimeUtils.formatDate(System.currentTimeMillis())) {
            onCurrentDateUpdated()
        }
        Logger.d(STLaxm.STLayc(byteArrayOf(), 1867979752, -98193452, 2136252521, false), "INSERT $entity")
    }

    private fun insertIfAbsent(entity: PedometerEntity2) {
        // Checks the DAO rather than the cache, so a row already stored from an earlier session is
        // never overwritten.
        if (dao.findByDate(entity.date) == null) {
            insertEntity(entity)
        }
    }

    fun updateEntity(entity: PedometerEntity2) {
        dao.update(entity)
        cache[entity.date] = entity
        onEntityChanged.invoke(entity.toSummary())
        // humanIndex is a Float and is truncated to Int for the listener.
        onStepsChanged.invoke(entity.humanIndex.toInt(), entity.deviceSteps.toInt())
    }

    fun registerOwner(owner: String, timestamp: Long) {
        // Does nothing when the day has no row. Otherwise it stores a copy that carries the new
        // owner.
        val entity = findByTimestamp(timestamp)
        entity
            ?.copy(owner = owner)
            ?.also { updateEntity(it) }
    }

    fun saveHistory(history: PedometerHistoryModel) {
        runCatching {
            // walkingDate is read as yyyyMMdd. A string shorter than 8 characters or with
            // non-digits throws, which is logged, and nothing is saved. Month is converted to
            // Calendar's zero-based month.
            val date = history.walkingDate.run {
                val year = substring(0, 4)
                val month = substring(4, 6)
                val day = substring(6, 8)
                Calendar.getInstance()
                    .setYear(year.toInt())
                    .setMonth(month.toInt() - 1)
                    .setDay(day.toInt())
            }
            date
        }.onFailure {
            Logger.logError(STLaxm.STLayc(byteArrayOf(), 1867979752, -98193452, 2136252521, false), it.stackTraceToString())
        }.getOrNull()?.also {
            // Inserts a new row or updates only the history fields of an existing one, keeping its
            // counters.
            val time = TimeUtils.formatDate(it.timeInMillis)
            val e = dao.findByDate(time)
            if (e == null) {
                dao.insert(
                    PedometerEntity2(
                        date = time,
                        day = it.dayOfWeek,
                        dailySteps = history.steps,
                        humanIndex = history.smombieRate.toFloat(),
                        isHumanStamp = history.isHumanStamp
                    )
                )
            } else {
                dao.update(
                    e.copy(
                        dailySteps = history.steps,
                        humanIndex = history.smombieRate.toFloat(),
                        isHumanStamp = history.isHumanStamp
                    )
                )
            }
        }
    }

    fun clear() {
        // Deletes rows one at a time on the IO dispatcher and empties the cache only after every
        // delete has run.
        launchOnIo {
            dao.getAllRecords().forEach {
                dao.delete(it)
            }
            cache.clear()
        }
    }
}
