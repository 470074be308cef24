/*
 * Launches the lab activity through a Compose rule, taps the app info entry and checks that the
 * recorded intent opens the system's application details page for this package, then taps the
 * title entry and checks that the activity finishes.
 */
package com.ralvivo.experiment

import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LabActivityTest {
    @get:Rule val compose = createAndroidComposeRule<LabActivity>()

    @Test fun startScreenOpensTheAppPageAndCloses() {
        compose.onNodeWithText("앱 정보").performClick()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data URI is the package scheme followed by the app's own package name, the form the
        // application details settings action expects.
        assertEquals("package:" + compose.activity.packageName, started.dataString)

        compose.onNodeWithText("실험실").performClick()
        assertTrue(compose.activity.isFinishing)
    }
}
