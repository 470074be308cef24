package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.testing.LocalHttps
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.Config

/**
 * The pedometer store as Hilt builds it (Room, ContextStore, PedometerRepository2 against the local server,
 * PrefsHelper): sensor events become today's record, and the week is today's row with the server's history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepDataRepositoryTest {
    private val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
    private val server = LocalHttps().handle("/api/v1/carrot-go-walk/walk") { ex ->
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(twoDaysAgo.time)
        LocalHttps.reply(ex, 200, """[{"walkingDate":"$day","steps":4321,"smombieRate":30,"stampStatus":"1"}]""")
    }.start()

    @After
    fun stopServer() = server.close()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun store(): StepDataRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val host = fake<PreferenceStore> { if (it == "getBaseUrl" || it == "getMessage") server.baseUrl else null }
        val user = fake<UserRepository> { if (it == "getFourthValue") "token-4" else null }
        return StepDataRepository(
            DatabaseModule.provideCarrotDatabase(context),
            ContextStore(context),
            PedometerRepository2(host, user, ContextStore(context)),
            PrefsHelper(context),
        )
    }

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
}
