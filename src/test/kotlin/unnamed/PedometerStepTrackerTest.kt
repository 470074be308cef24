/*
 * Creates a PedometerStepTracker over the app database's pedometer DAO and seeds a 2026-12-14 row
 * with 5000 device steps. It then calls createNewEntity with the first sensor value of 2026-12-15.
 * The zero point the new row gets depends on the time of that first event.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import kotlin.concurrent.thread

/** The step store's day roll-over: the first sensor value of a day over yesterday's row. */
@RunWith(RobolectricTestRunner::class)
class PedometerStepTrackerTest {

    /**
     * Runs the block on a new thread and waits for it, rethrowing any failure so it fails the
     * test.
     */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun at(hour: Int, second: Int): Long = Calendar.getInstance().apply {
        set(2026, Calendar.DECEMBER, 15, hour, 0, second); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private val dao by lazy {
        DatabaseModule.provideCarrotDatabase(ApplicationProvider.getApplicationContext<Context>()).pedometerDao()
    }

    private fun tracker(changed: MutableList<WalkData>) = PedometerStepTracker(
        dao = dao,
        onEntityChanged = { changed += it },
        onStepsChanged = { _, _ -> },
        onCurrentDateUpdated = {},
    )

    @Test
    fun walkJustAfterMidnightContinuesFromYesterdaysCounter() {
        val changed = mutableListOf<WalkData>()
        val store = tracker(changed)
        offMain { dao.insert(PedometerEntity(date = "2026-12-14", day = 2, deviceSteps = 5000)) }

        val row = offMain { store.createNewEntity(at(0, 2), 5004f) }

        assertEquals("2026-12-15", row.date)
        // At 00:00:02 the zero point comes from yesterday's 5000, not from the sensor's 5004.
        assertEquals(5000, row.zeroPoint)
        assertEquals(5004, row.deviceSteps)
        assertEquals(5000, offMain { dao.findByDate("2026-12-15") }!!.zeroPoint)
        assertEquals(0, changed.last().dailySteps)
    }

    @Test
    fun laterFirstEventStartsFromTheSensorValue() {
        val store = tracker(mutableListOf())
        offMain { dao.insert(PedometerEntity(date = "2026-12-14", day = 2, deviceSteps = 5000)) }

        val row = offMain { store.createNewEntity(at(9, 0), 5004f) }

        // At 09:00 the sensor value itself becomes the zero point, so the day starts from 5004.
        assertEquals(5004, row.zeroPoint)
    }
}
