/*
 * Drives the Compose settings screen on ConfigTestApp. Each test launches ConfigComposeActivity
 * through ActivityScenario and finds rows by their visible Korean labels. An empty compose rule
 * attaches to whichever activity is launched. The tests cover the main route's rows and licences
 * link, the pedometer's off confirmation and a hidden tap sequence.
 */
package com.ralvivo.activity.config

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ralvivo.activity.config.navigation.ConfigComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PedometerController
import unnamed.RuntimeState

@RunWith(RobolectricTestRunner::class)
@Config(application = ConfigTestApp::class)
class ConfigComposeActivityTest {
    /**
     * An empty rule starts no activity of its own; it finds the Compose content of the one
     * ActivityScenario launches.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: ConfigTestApp = ApplicationProvider.getApplicationContext()

    // The settings screen opens on its main route with the injected host setting; its licence row opens the licences.
    @Test fun theMainSettingsRouteShowsItsRowsAndOpensTheLicences() {
        ActivityScenario.launch(ConfigComposeActivity::class.java).onActivity { activity ->
            assertSame(app.store, activity.configuration)
            for (row in listOf("버전 정보", "굿워크", "캐시/쿠키", "로그아웃")) compose.onNodeWithText(row).assertExists()
            compose.onNodeWithText("오픈소스 라이선스").performClick()
            assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    // With the pedometer on, its off button asks first; confirming switches the pedometer off.
    @Test fun confirmingThePedometerOffButtonSwitchesThePedometerOff() {
        // Resets the stored runtime state before the screen is created; the test relies on this
        // for the pedometer's starting state.
        RuntimeState.resetActionState(app)
        ActivityScenario.launch(ConfigComposeActivity::class.java)
        compose.onNodeWithText("알림 설정").assertExists()
        // Takes the first node with an empty content description as the pedometer's off button, so
        // the test depends on that node coming first.
        compose.onAllNodesWithContentDescription("")[0].performClick()
        compose.onNodeWithText("예").performClick()
        // Checked against the app context after the dialog's yes button is clicked.
        assertFalse(PedometerController.hasPermission(app))
    }

    // Three taps on the version label, then three on the cache/cookie label, open the browser-mode dialog.
    @Test fun theHiddenTapSequenceOpensTheBrowserModeDialog() {
        ActivityScenario.launch(ConfigComposeActivity::class.java)
        // Order matters: the version taps must come before the cache/cookie taps.
        repeat(3) { compose.onNodeWithText("버전 정보").performClick() }
        repeat(3) { compose.onNodeWithText("캐시/쿠키").performClick() }
        compose.onNodeWithText("브라우저 모드").assertExists()
    }
}
