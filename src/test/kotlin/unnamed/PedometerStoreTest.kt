/*
 * Writes PedometerEntity rows through the pedometer DAO of the database DatabaseModule provides,
 * and reads them back by date and as recent records. A second insert for the same date replaces
 * the first row. getRecentRecords returns dates newest first, and with ten rows it returns eight.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** J7's store: the app's own CarrotDatabase provider (v2, "pedometer" table) keeps the step rows. */
@RunWith(RobolectricTestRunner::class)
class PedometerStoreTest {

    /**
     * Runs the block on a new thread and joins it, so the DAO calls leave the test thread.
     * runCatching carries any exception back, and getOrThrow rethrows it in the test.
     */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    @Test
    fun storesAndReplacesDailyRows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dao = DatabaseModule.provideCarrotDatabase(context).pedometerDao()
        offMain {
            dao.insert(PedometerEntity(date = "2026-12-14", day = 2, deviceSteps = 900, dailySteps = 900, humanIndex = 80f))
            dao.insert(PedometerEntity(date = "2026-12-15", day = 3, deviceSteps = 1500, dailySteps = 600, isHumanStamp = true))
            // same day again: REPLACE keeps one row with the newest counts
            dao.insert(PedometerEntity(date = "2026-12-15", day = 3, deviceSteps = 2100, dailySteps = 1200, isHumanStamp = true))
        }
        val today = offMain { dao.findByDate("2026-12-15") }!!
        assertEquals(1200, today.dailySteps)
        assertEquals(true, today.isHumanStamp)
        assertEquals(listOf("2026-12-15", "2026-12-14"), offMain { dao.getRecentRecords() }.map { it.date })
        // findByDate gives null for a date with no row.
        assertNull(offMain { dao.findByDate("2026-12-13") }?.date)
    }

    @Test
    fun recentRecordsStopAtEightDays() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dao = DatabaseModule.provideCarrotDatabase(context).pedometerDao()
        offMain { dao.insertAll((1..10).map { PedometerEntity(date = "2026-12-%02d".format(it), day = it % 7) }) }
        val recent = offMain { dao.getRecentRecords() }
        assertEquals(8, recent.size)
        // Of ten rows dated 2026-12-01 to 2026-12-10, the eight newest come back, starting with
        // the 10th.
        assertEquals("2026-12-10", recent.first().date)
    }
}
