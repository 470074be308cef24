package com.ralvivo.bbi.ui.screens.extrahome

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.DeviceInfoProvider
import unnamed.ExtraHomeScreen
import unnamed.LocationUpdates
import unnamed.ScreenConfig
import unnamed.StorageProvider
import unnamed.TripTracker

/**
 * Job: the co-driver's home screen. Its steps go from the start to the plug step, where the invitation code is
 * registered as a co-driver, then to the preparation step, whose button goes on. Labels are hidden strings ("1").
 */
@RunWith(RobolectricTestRunner::class)
class ExtraHomeScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val info = object : DeviceInfoProvider {
        override val correctApi = "M-7"
        override val wrongApi = "C-7"
        override val deviceId = "install-A"
    }

    // The launch animation runs in the screen's LaunchedEffect (the compose clock), the later steps in viewModelScope
    // (the main looper).
    private fun advance(seconds: Long) {
        compose.mainClock.advanceTimeBy(seconds * 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        compose.waitForIdle()
    }

    // The main button is the last "1", or the one before it when a text button sits under it (step 1).
    private fun clickMainButton(textButtonUnder: Boolean = false) {
        val n = compose.onAllNodesWithText("1").fetchSemanticsNodes().size
        compose.onAllNodesWithText("1")[n - 1 - (if (textButtonUnder) 1 else 0)].performClick()
    }

    @Test
    fun theInvitationCodeIsRegisteredAtThePlugStepAndThePreparationStepGoesOn() {
        val tracker = TripTracker(
            context, LocationUpdates(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager), info,
            object : StorageProvider { override val baseUrl = "https://127.0.0.1:9" },
        )
        val viewModel = ExtraHomeScreenViewModel(tracker)
        val registered = mutableListOf<String>()
        var wentOn = false
        compose.setContent {
            ExtraHomeScreen(
                carNumber = "12GA3456", invitationCode = "INV-7",
                registerCoDriver = { registered += it }, goNext = { wentOn = true }, viewModel = viewModel,
            )
        }
        advance(4) // the launch animation's steps
        assertEquals(ScreenConfig.ScreenWithOrder1, viewModel.sceneState.value)

        clickMainButton(textButtonUnder = true)
        advance(1)
        assertEquals(ScreenConfig.ScreenWithOrder2, viewModel.sceneState.value)

        clickMainButton()
        compose.waitUntil(5000) { registered.isNotEmpty() }
        assertEquals(listOf("INV-7"), registered)
        advance(1)
        assertEquals(ScreenConfig.ScreenWithOrder3, viewModel.sceneState.value)

        advance(7) // the preparation step's button shows after 6 s
        clickMainButton()
        advance(1)
        assertTrue(wentOn)
    }
}
