package unnamed

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.bbi.plug.fake.FakePlug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 1/2 (scan and bond): the bonding scan finds the plug and asks to bond, or reports an already bonded plug. */
@RunWith(RobolectricTestRunner::class)
class BleScannerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
    private val plug = FakePlug()
    private val bonded = mutableListOf<String>()

    @Before
    fun setUp() {
        // The code asks for its permissions by hidden names (the placeholder): grant what it asks for.
        shadowOf(context as Application).grantPermissions(StringDecoder.PLACEHOLDER)
        shadowOf(adapter).setEnabled(true)
    }

    private fun scanFindsPlug(registered: Boolean) {
        val scanner = BleScanner(context, isRegistered = { registered }, checkConnectedDevice = { null },
            setBondingStateTrue = { bonded += it })
        scanner.startScan()
        val le = shadowOf(adapter.bluetoothLeScanner)
        val device = adapter.getRemoteDevice(plug.address)
        shadowOf(device).setName(plug.name)
        // The plug advertises as a connectable device (event type bit 0).
        val result = ScanResult(device, 1, 1, 0, 255, 127, -60, 0, null, 0L)
        le.scanCallbacks.single().onScanResult(1, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(le.activeScans.isEmpty())
    }

    @Test
    fun newPlugIsAskedToBond() {
        scanFindsPlug(registered = false)
        assertEquals(plug.address, ShadowToast.getTextOfLatestToast())
        assertTrue(bonded.isEmpty())
    }

    @Test
    fun bondedRegisteredPlugCompletesBonding() {
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(plug.address)))
        scanFindsPlug(registered = true)
        assertEquals(listOf(plug.address), bonded)
    }
}
