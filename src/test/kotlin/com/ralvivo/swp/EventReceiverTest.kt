/*
 * Robolectric tests that send Bluetooth broadcasts and check which intent, if any, then starts
 * SwpService. Before each test, location and Bluetooth-connect permissions are granted and the
 * shadow ActivityManager lists SwpService as running. send() broadcasts, drains the main looper so
 * the receivers run, and returns the next service start the shadow application recorded.
 * SwpTestApp injects the receiver with its TestSession, whose macAddress is the registered car.
 */
package com.ralvivo.swp

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SwpTestApp::class)
class EventReceiverTest {
    private val app: SwpTestApp = ApplicationProvider.getApplicationContext()

    @Before
    fun serviceIsRunning() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT)
        // Only the component is set. That is enough for a lookup of running services to find
        // SwpService.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, SwpService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
    }

    private fun send(intent: Intent): Intent? {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        // This returns null when nothing started a service. The ignored-device test relies on
        // that.
        return shadowOf(app).nextStartedService
    }

    private fun carConnection(address: String, state: Int): Intent {
        // getRemoteDevice builds a device for any valid address. The test passes either the
        // session's car address or some other address.
        val device: BluetoothDevice = app.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice(address)
        return Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothProfile.EXTRA_STATE, state)
    }

    @Test
    fun registeredCarConnectingStartsTheTrip() {
        val started = send(carConnection(app.session.macAddress, BluetoothProfile.STATE_CONNECTED))
        assertEquals(SwpService::class.java.name, started?.component?.className)
        assertEquals(SwpService.ACTION_START, started?.action)
    }

    @Test
    fun registeredCarDisconnectingStopsTheTrip() {
        assertEquals(SwpService.ACTION_STOP, send(carConnection(app.session.macAddress, BluetoothProfile.STATE_DISCONNECTED))?.action)
    }

    @Test
    fun otherBluetoothDevicesAreIgnored() {
        // An address different from the session's macAddress must not lead to any service start.
        assertNull(send(carConnection("66:77:88:99:AA:BB", BluetoothProfile.STATE_CONNECTED)))
    }

    @Test
    fun bluetoothSwitchedOffAsksTheServiceToRequestIt() {
        // Only the new state, STATE_OFF, is supplied. The previous-state extra is left out.
        val off = Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
        assertEquals(SwpService.ACTION_REQUEST_BLUETOOTH_ENABLE, send(off)?.action)
    }
}
