package com.ralvivo.pedometer.ui

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CalendarUiState
import unnamed.PedometerDialogState
import unnamed.PedometerRoute
import unnamed.PedometerServiceState
import unnamed.RuntimeState
import unnamed.StartPedometerAction
import unnamed.StateHolder
import unnamed.TodayStepsState
import unnamed.stepStoreFor

/**
 * The pedometer screen's ViewModel as Hilt builds it, over the real step store: today's steps come from the
 * sensor events the store saved, the week graph from its rows and the server's history.
 */
@RunWith(RobolectricTestRunner::class)
class PedometerScreenViewModelTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
    private val server = LocalHttps().handle("/api/v1/carrot-go-walk/walk") { ex ->
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(twoDaysAgo.time)
        LocalHttps.reply(ex, 200, """[{"walkingDate":"$day","steps":1000,"smombieRate":30,"stampStatus":"1"}]""")
    }.start()

    @After
    fun stopServer() = server.close()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun storeWithTodaysSteps() = stepStoreFor(ApplicationProvider.getApplicationContext<Context>(), server.baseUrl).also { store ->
        val now = System.currentTimeMillis()
        store.saveDailySteps(now, 3000f, 1, false)
        store.saveDailySteps(now, 3400f, 400, true)
        store.saveDailySteps(now, 5000f, 1600, false)
        runBlocking { withTimeout(5000) { store.observeRecords().first { it.dailySteps == 2000 } } }
    }

    @Test
    fun showsTodaysStepsAndTheWeekFromTheStore() {
        val store = storeWithTodaysSteps()
        val model = PedometerScreenViewModel(store)
        waitFor { model.uiState.primaryState.value.dailySteps == 2000 && model.uiState.secondaryState.value.limit > 0 }

        assertEquals(TodayStepsState(2000, 400, 80f), model.uiState.primaryState.value)
        assertEquals("2,000", model.uiState.primaryState.value.formattedSteps)
        val week = model.uiState.secondaryState.value
        assertEquals(2000, week.limit)
        assertEquals(7, week.entries.size)
        assertEquals(listOf("", "", "", "", "30%", "", "80%"), week.entries.map { it.dataStepLevel })
        assertEquals(0.5f, week.entries[4].mainProgress)
        assertEquals(1f, week.entries[6].mainProgress)
        assertEquals(0.2f, week.entries[6].stepGoalLevel, 0.0001f)
    }

    @Test
    fun theScreenDrawsTodaysStepsFromTheStore() {
        val model = PedometerScreenViewModel(storeWithTodaysSteps())
        compose.setContent {
            PedometerRoute(StateHolder(PedometerServiceState.enabledState()), {}, {}, {}, model)
        }
        compose.waitUntil(10_000) { model.uiState.primaryState.value.dailySteps == 2000 }

        compose.onNodeWithText("오늘 나의 걸음수").assertExists()
        // today's count, the top of the week graph's axis and today's calendar cell
        assertEquals(3, compose.onAllNodesWithText("2,000").fetchSemanticsNodes().size)
        compose.onNodeWithText("월간 걸음 현황").assertExists()
    }

    @Test
    fun theIndexCardShowsTodaysIndexOverItsGraph() {
        val model = PedometerScreenViewModel(storeWithTodaysSteps())
        compose.mainClock.autoAdvance = false
        compose.setContent {
            PedometerRoute(StateHolder(PedometerServiceState.enabledState()), {}, {}, {}, model)
        }
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeByFrame(); model.uiState.senderConfig.level.value == 80 }

        compose.onNodeWithText("스몸비 면역지수").assertExists()
        // today's bar of the week graph, and the marker over the index graph while it rises to today's index
        compose.waitUntil(10_000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodesWithText("80%").fetchSemanticsNodes().size == 2
        }
        // once the graph has played its pass, the day's character starts
        compose.waitUntil(10_000) { compose.mainClock.advanceTimeBy(500); model.uiState.senderConfig.characterState.value }
    }

    @Test
    fun theCalendarMovesOnlyWithinTheLastThreeMonths() {
        val model = PedometerScreenViewModel(storeWithTodaysSteps())
        compose.setContent {
            PedometerRoute(StateHolder(PedometerServiceState.enabledState()), {}, {}, {}, model)
        }
        val month = { back: Int ->
            SimpleDateFormat("yyyy.MM", Locale.KOREA).format(Calendar.getInstance().apply { add(Calendar.MONTH, -back) }.time)
        }
        compose.waitUntil(10_000) { (model.uiState.tertiaryState.value as CalendarUiState).data.isNotEmpty() }
        compose.onNodeWithText(month(0)).assertExists()

        // no month after this one: the next arrow does nothing, so one step back shows last month
        compose.onNodeWithText("›").performScrollTo().performClick()
        for (back in 1..2) {
            compose.onNodeWithText("‹").performScrollTo().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(month(back)).fetchSemanticsNodes().isNotEmpty() }
        }
        // none before two months ago: back does nothing, so one step forward shows last month again
        compose.onNodeWithText("‹").performScrollTo().performClick()
        compose.onNodeWithText("›").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(month(1)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun startingWhileSwitchedOffAsksToRestart() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val model = PedometerScreenViewModel(stepStoreFor(context, server.baseUrl))
        RuntimeState.refreshLifecycle(context)

        StartPedometerAction(StateHolder(PedometerServiceState.enabledState()), model, context)()

        assertEquals(PedometerDialogState.Restart, model.uiState.quinaryState.value)
    }
}
