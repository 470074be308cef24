package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pedometer store as Hilt builds it (Room, ContextStore, PedometerRepository2 against the local server,
 * PrefsHelper): sensor events become today's record, and the week is today's row with the server's history.
 */
@RunWith(RobolectricTestRunner::class)
class StepDataRepositoryTest {
    private val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
    private var history = """[{"walkingDate":"${day(twoDaysAgo)}","steps":4321,"smombieRate":30,"stampStatus":"1"}]"""
    private val server = LocalHttps().handle("/api/v1/carrot-go-walk/walk") { ex ->
        LocalHttps.reply(ex, 200, history)
    }.start()

    private fun day(c: Calendar) = SimpleDateFormat("yyyyMMdd", Locale.US).format(c.time)

    @After
    fun stopServer() = server.close()

    private fun store() = stepStoreFor(ApplicationProvider.getApplicationContext<Context>(), server.baseUrl)

    @Test
    fun sensorEventsMakeTodaysRecordAndTheWeekEndsWithIt() = runBlocking {
        val store = store()
        val now = System.currentTimeMillis()

        store.saveDailySteps(now, 1000f, 1, false)
        store.saveDailySteps(now, 1250f, 250, true)
        store.saveDailySteps(now, 1500f, 250, false)
        val today = withTimeout(5000) { store.observeRecords().first { it.dailySteps == 500 } }

        assertEquals(WalkData(dailySteps = 500, smombieSteps = 250, humanIndex = 50f), today)
        val week = store.loadWeeklyData()
        assertEquals(7, week.size)
        assertEquals(WalkData(4321, 0, 30f), week[4])
        assertEquals(today, week[6])
        assertEquals(null, week[5])
    }

    @Test
    fun aCounterThatGoesBackKeepsTheDaysSteps() = runBlocking {
        val store = store()
        val now = System.currentTimeMillis()

        store.saveDailySteps(now, 1000f, 1, false)
        store.saveDailySteps(now, 1300f, 300, false)
        withTimeout(5000) { store.observeRecords().first { it.dailySteps == 300 } }
        // the phone restarted: the sensor counts from 0 again
        store.saveDailySteps(now, 5f, 5, false)
        store.saveDailySteps(now, 40f, 35, false)

        assertEquals(340, withTimeout(5000) { store.observeRecords().first { it.dailySteps != 300 } }.dailySteps)
    }

    @Test
    fun todaysFirstRowReArmsTheLowIndexAlert() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        SyncPreferences.setEnabled(context, false)
        val store = store()
        val now = System.currentTimeMillis()

        store.saveDailySteps(now, 1000f, 1, false)
        store.saveDailySteps(now, 1250f, 250, false)
        withTimeout(5000) { store.observeRecords().first { it.dailySteps == 250 } }

        // the step monitor reads the alert's switch from SyncPreferences
        assertEquals(true, SyncPreferences.isEnabled(context))
    }

    @Test
    fun lastMonthsCalendarStampsTheServersDays() = runBlocking {
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1) }
        val third = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 3) }
        val fifth = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 5) }
        history = """[{"walkingDate":"${day(third)}","steps":5000,"smombieRate":90,"stampStatus":"1"},
            {"walkingDate":"${day(fifth)}","steps":700,"smombieRate":20,"stampStatus":"0"}]"""

        val days = store().loadMonthlyData(month)

        // the grid starts on the Sunday before the 1st: those cells belong to the month before and draw nothing
        val lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        assertEquals(List(lead) { CalendarDay.ViewType.NULL }, days.take(lead).map { it.viewType })
        val shown = days.drop(lead)
        assertEquals((1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "$it" }, shown.map { it.day })
        assertEquals(CalendarDay("3", CalendarDay.MonthType.CURRENT, CalendarDay.StampType.HUMAN, steps = 5000), shown[2])
        assertEquals(CalendarDay.StampType.ZOMBIE, shown[4].stampType)
        assertEquals(CalendarDay.ViewType.NO_DATA, shown[3].viewType)
    }
}
