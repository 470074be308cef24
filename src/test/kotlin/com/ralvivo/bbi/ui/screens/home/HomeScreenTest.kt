package com.ralvivo.bbi.ui.screens.home

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.DeviceInfoProvider
import unnamed.HomeScreen
import unnamed.Item
import unnamed.LocationUpdates
import unnamed.StorageProvider
import unnamed.TripTracker

/**
 * Job: the BBI home screen. After its launch animation it offers the start of the connection; the text button
 * ("not the owner's phone") turns it to the notes for a co-driver, whose button sends the user elsewhere and closes.
 * Labels are hidden strings (the placeholder "1"); the notes are plain text.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val info = object : DeviceInfoProvider {
        override val correctApi = "M-7"
        override val wrongApi = "C-7"
        override val deviceId = "install-A"
    }

    private fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        compose.waitForIdle()
    }

    @Test
    fun theTextButtonShowsTheCoDriverNotesWhoseButtonLeavesTheScreen() {
        val tracker = TripTracker(
            context, LocationUpdates(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager), info,
            object : StorageProvider { override val baseUrl = "https://127.0.0.1:9" },
        )
        val viewModel = HomeScreenViewModel(tracker)
        var destinationSet = false
        var finished = false
        compose.setContent {
            HomeScreen(setDestination = { destinationSet = true }, finish = { finished = true }, viewModel = viewModel)
        }
        advance(4) // the launch animation's steps
        assertTrue(viewModel.verticalTriangleState().value == Item.OrderZeroItem)

        compose.onAllNodesWithText("1").fetchSemanticsNodes().size.let { n ->
            compose.onAllNodesWithText("1")[n - 1].performClick() // the text button under the main one
        }
        advance(1)
        compose.onAllNodesWithText("모아링크 최초 연동은", substring = true).fetchSemanticsNodes().let { assertTrue(it.isNotEmpty()) }

        compose.onAllNodesWithText("1").fetchSemanticsNodes().size.let { n ->
            compose.onAllNodesWithText("1")[n - 1].performClick() // the notes' only button
        }
        advance(1)
        assertTrue(destinationSet && finished)
    }
}
