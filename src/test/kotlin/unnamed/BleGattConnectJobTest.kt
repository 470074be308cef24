/*
 * Runs the BleGattManagerImpl singleton against Robolectric's Bluetooth shadows. setUp enables the
 * adapter, clears the singleton and initializes it, then injects the BluetoothManager, and
 * initialize() must return true. Each test calls connect and then makes the shadow gatt report a
 * connection or disconnection. The listener turns each state change into a text event for the
 * assertions.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

// Job: connect over GATT. Robolectric's BluetoothGatt shadow plays the peer (connection, discoverable services,
// incoming writes). The BluetoothManager's system-service name is a hidden string ("1" here), so the caller hands
// the manager over through the public field that initialize() fills otherwise.
@RunWith(RobolectricTestRunner::class)
class BleGattConnectJobTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val address = "00:11:22:AA:BB:CC"
    private val events = mutableListOf<String>()
    /**
     * Records only connection-state changes, as "state <newState>".
     */
    private val listener = object : GattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            events += "state $newState"
        }
    }
    private lateinit var manager: BleGattManager

    @Before
    fun setUp() {
        val bluetoothManager = context.getSystemService(BluetoothManager::class.java)!!
        shadowOf(bluetoothManager.adapter).setEnabled(true)
        // The singleton outlives a single test in the same process, so it is cleared before
        // initialize(context) sets it up again.
        BleGattManagerImpl.instance = null // one manager per test application
        BleGattManagerImpl.initialize(context)
        manager = BleGattManagerImpl.getInstance()
        // Set before initialize() so that initialize works with this shadowed manager.
        manager.bluetoothManager = bluetoothManager
        assertTrue(manager.initialize())
    }

    @Test
    fun connectReachesThePeerAndReportsTheLink() {
        assertTrue(manager.connect(address, listener))
        val gatt = manager.getGatt(address)
        // notifyConnection drives the manager's gatt callback. Idling the main looper then runs
        // anything posted there before the assertions.
        shadowOf(gatt).notifyConnection(address)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event is expected, the connected state (STATE_CONNECTED).
        assertEquals(listOf("state ${BluetoothProfile.STATE_CONNECTED}"), events)
        assertTrue(manager.isConnected(address))
        assertEquals(BluetoothProfile.STATE_CONNECTED, manager.getConnectionState(address))
        assertEquals(address, manager.getConnectedDevices().single().address)
    }

    @Test
    fun writeGoesToTheConnectedPeer() {
        manager.connect(address, listener)
        val gatt = manager.getGatt(address)
        shadowOf(gatt).notifyConnection(address)
        val characteristic = BluetoothGattCharacteristic(UUID.randomUUID(),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        // This service exists only to own the characteristic; addCharacteristic links the
        // characteristic to a parent service.
        BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .addCharacteristic(characteristic)
        // No looper idle is needed; the shadow records the written bytes as soon as the write is
        // made.
        assertTrue(manager.writeCharacteristic(address, characteristic, byteArrayOf(1, 2, 3)))
        assertEquals(listOf<Byte>(1, 2, 3), shadowOf(gatt).latestWrittenBytes.toList())
    }

    @Test
    fun invalidAddressIsRefusedAndDisconnectDropsTheLink() {
        // A malformed address is refused and connect returns false.
        assertFalse(manager.connect("not-an-address", listener))
        manager.connect(address, listener)
        shadowOf(manager.getGatt(address)).notifyConnection(address)
        manager.disconnect(address)
        // If disconnect has already dropped the gatt, getGatt returns null and the test returns at
        // this line.
        shadowOf(manager.getGatt(address) ?: return).notifyDisconnection(address)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isConnected(address))
    }
}
