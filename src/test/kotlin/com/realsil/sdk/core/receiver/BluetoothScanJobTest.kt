/*
 * Tests BluetoothScanner against Robolectric's shadowed Bluetooth adapter. Each test builds a
 * scanner from a ScanRequest and a CompletionHandler that collects reported devices in found and
 * state levels in states. It starts the scan, fakes adapter events as broadcasts, and idles the
 * main looper so the scanner's receivers handle them. The adapter is enabled before every test,
 * and every test ends with release.
 */
package com.realsil.sdk.core.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BluetoothScanner
import unnamed.CompletionHandler
import unnamed.DiscoveredDevice
import unnamed.ScanRequest

// Job: scan for a device. The SDK's scanner registers AdapterStateReceiver and DeviceEventReceiver itself;
// the actions they listen for are hidden strings, which read "1" here, so the host's broadcasts use that action.
@RunWith(RobolectricTestRunner::class)
class BluetoothScanJobTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val found = mutableListOf<DiscoveredDevice>()
    private val states = mutableListOf<Int>()
    private val callback = object : CompletionHandler() {
        override fun accept(device: DiscoveredDevice) { found += device }
        // states is guarded because the adapter-off test polls it in a loop, while levels can
        // arrive off the test thread.
        override fun setLevel(state: Int) { synchronized(states) { states += state } }
    }
    private lateinit var adapter: BluetoothAdapter

    @Before
    fun enableAdapter() {
        adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Enabled first so startScan can succeed; the last test disables it again to check that
        // the scan is refused.
        shadowOf(adapter).setEnabled(true)
    }

    /**
     * Builds a found-device broadcast carrying the device and its signal strength, passed as a
     * Short.
     */
    private fun deviceBroadcast(device: BluetoothDevice, rssi: Short) =
        Intent("1").putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra("1", rssi)

    @Test
    fun scanReportsTheDeviceThatTheAdapterFinds() {
        val scanner = BluetoothScanner(context, ScanRequest(), callback)
        assertTrue(scanner.startScan())
        // A started scan reports state 1; stopped or never-started scanners report 0 in the tests
        // below.
        assertEquals(1, scanner.state)
        assertTrue(adapter.isDiscovering)

        val device = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
        shadowOf(device).setName("Carrot Plug")
        context.sendBroadcast(deviceBroadcast(device, -48))
        // sendBroadcast only queues delivery, and idle runs it so the receivers have handled the
        // broadcast before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, found.size)
        assertEquals("00:11:22:AA:BB:CC", found[0].device.address)
        assertEquals("Carrot Plug", found[0].name)
        assertEquals(-48, found[0].rssi)
        scanner.release()
    }

    @Test
    fun weakDevicesAndOtherNamesAreNotReported() {
        // The threshold of -60 drops the matching name at -80, and the name filter drops "Other"
        // even at a stronger -40, so nothing is reported.
        val request = ScanRequest().apply { rssiThreshold = -60; filterName = "Carrot Plug" }
        val scanner = BluetoothScanner(context, request, callback)
        scanner.startScan()
        val weak = adapter.getRemoteDevice("00:11:22:AA:BB:01").also { shadowOf(it).setName("Carrot Plug") }
        val other = adapter.getRemoteDevice("00:11:22:AA:BB:02").also { shadowOf(it).setName("Other") }
        context.sendBroadcast(deviceBroadcast(weak, -80))
        context.sendBroadcast(deviceBroadcast(other, -40))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(found.isEmpty())
        scanner.release()
    }

    @Test
    fun adapterTurningOffStopsTheScan() {
        val scanner = BluetoothScanner(context, ScanRequest(), callback)
        scanner.startScan()
        context.sendBroadcast(Intent("1").putExtra("1", BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s for a 0 level, because the stop that follows the state broadcast may
        // complete after idle returns.
        while (System.currentTimeMillis() < deadline && synchronized(states) { 0 !in states }) Thread.sleep(20)
        assertEquals(0, scanner.state)
        // The last reported level must be 0, so nothing restarted the scan after the stop.
        assertTrue(synchronized(states) { states.last() == 0 })
        scanner.release()
    }

    @Test
    fun scanDoesNotStartWhileBluetoothIsOff() {
        shadowOf(adapter).setEnabled(false)
        val scanner = BluetoothScanner(context, ScanRequest(), callback)
        // With the adapter disabled, startScan returns false and the state stays 0.
        assertTrue(!scanner.startScan())
        assertEquals(0, scanner.state)
        scanner.release()
    }
}
