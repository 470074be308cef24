/*
 * Robolectric tests of SwpService as SwpTestApp injects it. With permissions granted, the service
 * goes to the foreground with a waiting notification and schedules SwpJobService. With the
 * registered car connected, it switches that notification to recording after the session check. A
 * failed session check clears the session and stops the service, and without location permission
 * the service stops without going to the foreground. The car connection is arranged through
 * shadows of the Bluetooth adapter and a headset profile proxy before the service is created.
 */
package com.ralvivo.swp

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.swp.jobservice.SwpJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import unnamed.NotificationChannelHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = SwpTestApp::class)
class SwpServiceTest {
    private val app: SwpTestApp = ApplicationProvider.getApplicationContext()

    /**
     * The vararg is passed on with the spread operator.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    @Test
    fun serviceRunsInForegroundAndSchedulesTheCheckJob() {
        grant(Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(SwpService::class.java).create().get()

        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        // The later test reads the posted notification by this same id.
        assertEquals(118683567, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Waiting for your car", shadowOf(notification).contentText)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channel must exist after onCreate alone.
        assertNotNull(manager.getNotificationChannel(NotificationChannelHelper.CHANNEL_ID))

        // single() also asserts that exactly one job is pending.
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(SwpJobService::class.java.name, job.service.className)
        // 30 * 60_000 ms is 1,800,000 ms, a minimum latency of 30 minutes.
        assertEquals(30 * 60_000L, job.minLatencyMillis)
    }

    /** The registered car is already connected over the headset profile when the service starts. */
    private fun startWithCarConnected(): SwpService {
        // "1" is what the hidden permission names read as (see README: hidden strings)
        grant(Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, "1")
        // Order matters here: the headset proxy is built through Shadow and given the car's
        // device, and setProfileProxy makes the adapter hand it out for HEADSET before the service
        // is created.
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        shadowOf(headset).addConnectedDevice(adapter.getRemoteDevice(app.session.macAddress))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
        val service = Robolectric.buildService(SwpService::class.java).create().get()
        // Idling runs whatever the service queued on the main looper during onCreate, before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle()
        return service
    }

    @Test
    fun connectedCarStartsATripAfterTheSessionRefresh() {
        startWithCarConnected()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Reading by id checks the updated foreground notification rather than the first one.
        val posted = shadowOf(manager).getNotification(118683567)
        assertEquals("Recording your drive", shadowOf(posted).contentText)
    }

    @Test
    fun failedSessionRefreshDeletesTheDataAndStopsTheService() {
        // This makes both refreshSession and checkSwpTokenValidation in TestSession return false.
        app.session.sessionValid = false
        val service = startWithCarConnected()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Both empty values come from TestSession.logout, which clears the token and the MAC
        // address.
        assertEquals("", app.session.swpToken)
        assertEquals("", app.session.macAddress)
    }

    @Test
    fun withoutLocationPermissionTheServiceStopsItself() {
        // No permission is granted, which the test name says must stop the service.
        val service = Robolectric.buildService(SwpService::class.java).create().get()
        shadowOf(Looper.getMainLooper()).idle()

        // This is null because startForeground was never called.
        assertNull(shadowOf(service).lastForegroundNotification)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
