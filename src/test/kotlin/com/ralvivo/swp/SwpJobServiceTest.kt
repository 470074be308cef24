/*
 * Tests of the periodic check job. SwpJobService is created through SwpTestApp, onStartJob is
 * called directly, and the next service start recorded by Robolectric shows what the job asked of
 * SwpService. The outcome depends on two inputs set per test: whether the shadow ActivityManager
 * lists SwpService as running, and whether TestSession still holds a token.
 */
package com.ralvivo.swp

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.swp.jobservice.SwpJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SwpTestApp::class)
class SwpJobServiceTest {
    private val app: SwpTestApp = ApplicationProvider.getApplicationContext()

    @Before
    fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * The job runs without JobParameters, since onStartJob receives null.
     */
    private fun runJob() = Robolectric.buildService(SwpJobService::class.java).create().get().onStartJob(null)

    @Test
    fun checkJobRestartsTrackingThatIsNotRunning() {
        runJob()
        val started = shadowOf(app).nextStartedService
        assertEquals(SwpService::class.java.name, started.component?.className)
        // A null action is a plain start rather than one of SwpService's named commands.
        assertNull(started.action)
    }

    @Test
    fun checkJobAsksTheRunningServiceForItsPendingData() {
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, SwpService::class.java) }
        // Listing the service as running changes the job's request from a restart to a
        // pending-data check.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        runJob()
        assertEquals(SwpService.ACTION_CHECK_PENDING_DATA, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun checkJobLeavesTrackingOffWhenLoggedOut() {
        // logout() clears swpToken, which makes isLoggedIn false.
        app.session.logout()
        runJob()
        // No service start of any kind is expected.
        assertNull(shadowOf(app).nextStartedService)
    }
}
