package com.ralvivo.bbi.service

import android.Manifest
import android.app.job.JobScheduler
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.bbi.plug.fake.FakePlug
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
import org.robolectric.shadows.ShadowToast
import unnamed.Outcome
import unnamed.StringDecoder
import unnamed.setServiceEnabled

/**
 * Job: the BBI service. A service event (the receiver's hidden actions are the placeholder) restarts the service when
 * it is enabled; the service runs in the foreground with its job scheduled, and a bonded, registered plug found by its
 * scan asks a new plug to bond. The plug is the FakePlug stand-in seen through Robolectric's adapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BbiTestApp::class, shadows = [PlaceholderLayoutParser::class], instrumentedPackages = ["org.altbeacon.beacon"])
class BbiServiceTest {
    private val app: BbiTestApp = ApplicationProvider.getApplicationContext()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val plug = FakePlug()

    @Test
    fun serviceEventStartsServiceThatBondsTheRegisteredPlug() {
        shadowOf(app).grantPermissions(
            StringDecoder.PLACEHOLDER, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true)
        shadowOf(adapter).setEnabled(true)
        app.setServiceEnabled(true)

        app.sendBroadcast(Intent(StringDecoder.PLACEHOLDER).setClass(app, ServiceEventReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(BbiService::class.java.name, started.component?.className)

        val service = Robolectric.buildService(BbiService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.isNotEmpty())

        // A new plug advertises; the service's scan (its start action is a hidden name) finds it and asks it to bond.
        val device = adapter.getRemoteDevice(plug.address)
        shadowOf(device).setName(plug.name)
        service.bleScanner.startScan()
        val le = shadowOf(adapter.bluetoothLeScanner)
        le.scanCallbacks.single().onScanResult(1, ScanResult(device, 1, 1, 0, 255, 127, -60, 0, null, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(plug.address, ShadowToast.getTextOfLatestToast())
        assertTrue(le.activeScans.isEmpty())
        assertEquals(Outcome.Idle, app.tracker.stateFlow.value)
    }

    @Test
    fun serviceEventIsIgnoredWhileTheServiceIsSwitchedOff() {
        app.setServiceEnabled(false)
        app.sendBroadcast(Intent(StringDecoder.PLACEHOLDER).setClass(app, ServiceEventReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
    }
}
