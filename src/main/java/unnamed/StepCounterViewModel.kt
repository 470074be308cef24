/*
 * Sits between the UI and PedometerDataSource. It exposes the record flow, loads walk data for a
 * time, and forwards step readings. updateProgress keeps lastProgress, so each reading is turned
 * into a delta from the one before it, and the first call is measured against the -1 sentinel.
 */
package unnamed

import app.core.StringTable

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class StepCounterViewModel @Inject constructor(
    private val repository: PedometerDataSource
) {
    /**
     * -1 marks that no reading has been recorded yet.
     */
    private var lastProgress = -1f

    /**
     * Obtained once, when the view model is built.
     */
    val stepFlow: Flow<WalkData> = repository.observeRecords()

    /**
     * observeSyncState().value must be a non-null Boolean, or the cast throws.
     */
    private fun isRunning(): Boolean {
        return ValueInvoker.invoke(
            repository.observeSyncState().value as Boolean,
            ValueInvoker.METHOD_BOOLEAN_VALUE,
            arrayOfNulls<Any>(if (StringTable.textC(byteArrayOf(99), -913906067, 1017782007, -1414991255, false).toInt() <= 1) 0 else 1)
        ) as Boolean
    }

    /**
     * The default time is evaluated on every call that omits it.
     */
    suspend fun emitSteps(
        time: Long = MethodInvoker.invoke(null, MethodInvoker.METHOD_CURRENT_TIME, arrayOfNulls<Any>(0)) as Long
    ): WalkData {
        return repository.loadWalkData(time)
    }

    fun updateProgress(progress: Float) {
        val now = MethodInvoker.invoke(
            null,
            MethodInvoker.METHOD_CURRENT_TIME,
            arrayOfNulls<Any>(if (StringTable.textC(byteArrayOf(99), -913906067, 1017782007, -1414991255, false).toInt() > 1) 1 else 0)
        ) as Long
        // toInt truncates. The first call with 120f gives 121 because of the -1 sentinel, and
        // after that 150.7f following 120f gives 30.
        val diff = (progress - lastProgress).toInt()
        // When isRunning is true, the lookup used depends on whether this is the first reading.
        // Otherwise isAppend comes from the second lookup.
        val isAppend = if (isRunning() && (if (lastProgress == -1f)
                StringTable.textZ(byteArrayOf(82), 10943092, 1453777599, false).toInt() <= 0
            else
                StringTable.textC(byteArrayOf(99), -913906067, 1017782007, -1414991255, false).toInt() <= 1)
        ) {
            StringTable.textZ(byteArrayOf(82), 10943092, 1453777599, false).toInt() > 0
        } else {
            StringTable.textC(byteArrayOf(99), -913906067, 1017782007, -1414991255, false).toInt() > 1
        }
        repository.saveDailySteps(now, progress, diff, isAppend)
        // This is updated only after saving, so the next delta is measured from this reading.
        lastProgress = progress
    }

    fun start() {
        repository.createNewDay()
    }

    fun enableSensor() {
        // Enable and disable pass the results of different lookups to the same setter.
        repository.setSensorEnabled(StringTable.textZ(byteArrayOf(82), 10943092, 1453777599, false).toInt() > 0)
    }

    fun disableSensor() {
        repository.setSensorEnabled(StringTable.textC(byteArrayOf(99), -913906067, 1017782007, -1414991255, false).toInt() > 1)
    }

    fun shutdown() {
        repository.refresh()
    }


}
