/*
 * Drives the pre-connection checks of a GattDeviceConnection, made concrete as an empty anonymous
 * subclass, under Robolectric's Bluetooth shadow. Each test first sets whether the adapter is
 * enabled. It then reads the outcome from the StateObserver's result, the connection's status or
 * connectDevice's return code.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The DFU chain's GATT connection (GattDeviceConnection on BleConnection2 / BaseGattClient): the checks it makes
// before it connects. The classes above it (AbstractDfuProtocol and the transfer sessions) are not in the build.
@RunWith(RobolectricTestRunner::class)
class GattDeviceConnectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val bluetooth = context.getSystemService(BluetoothManager::class.java)!!.adapter
    private val observer = StateObserver()

    /**
     * Defaults to a fresh CaptureSettings; the shared observer is where the Bluetooth-off test
     * reads its result code.
     */
    private fun connection(settings: CaptureSettings = CaptureSettings()) =
        object : GattDeviceConnection(context, settings, observer) {}

    @Test
    fun bluetoothOffEndsTheRunAsAborted() {
        shadowOf(bluetooth).setEnabled(false)
        assertFalse(connection().initialize())
        assertEquals(4128, observer.result)
    }

    @Test
    fun aDeviceThatMustBeBondedButIsNotIsRefused() {
        shadowOf(bluetooth).setEnabled(true)
        // Marking the adapter as supported, together with an address the shadow adapter has no
        // bond for, makes initialize refuse with status 4113.
        val settings = CaptureSettings().apply { adapter.supported = true }
        val connection = connection(settings).apply { targetAddress = "00:11:22:AA:BB:CC" }
        assertFalse(connection.initialize())
        assertEquals(4113, connection.status)
    }

    @Test
    fun anAddressTheAdapterCannotReachIsNotConnected() {
        shadowOf(bluetooth).setEnabled(true)
        val connection = connection()
        assertEquals(264, connection.connectDevice("not-an-address", connection.gattCallback))
    }
}
