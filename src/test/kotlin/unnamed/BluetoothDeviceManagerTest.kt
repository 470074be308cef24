package unnamed

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.bbi.plug.fake.FakePlug
import com.ralvivo.data.repository.bbi.model.BbiUserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 (the service's plug connection): BluetoothDeviceManager connects a registered plug and receives its data. */
@RunWith(RobolectricTestRunner::class)
class BluetoothDeviceManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java)!!.adapter

    private class Store(val registered: List<String>) : BbiRepository {
        override fun findUserData(address: String): BbiUserData? = null
        override fun sendUserData(userData: BbiUserData) {}
        override fun getActiveAddress(): String = registered.firstOrNull() ?: ""
        override fun getRegisteredAddresses(): List<String> = registered
    }

    private val plug = FakePlug()
    private val registry = DeviceRegistry()
    private val events = mutableListOf<String>()
    private val packets = mutableListOf<DataPacket>()

    private fun manager(registered: List<String>) = BluetoothDeviceManager(
        context, Store(registered), plug.dataService.uuid.toString(), plug.dataCharacteristic.uuid.toString(),
        CoroutineScope(Dispatchers.Unconfined), registry,
        onDisconnected = { events += "disconnected $it" }, onAddressLost = { events += "lost $it" },
        onConnectionChanged = { a, c -> events += "connection $a $c" }, onDataReceived = { packets += it },
    )

    @Test
    fun connectsRegisteredPlugAndReceivesNotifications() {
        // The code asks for its permission by a hidden name (the placeholder): grant what it asks for.
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, StringDecoder.PLACEHOLDER)
        shadowOf(adapter).setEnabled(true)
        registry.register(plug.address)
        manager(listOf(plug.address)).connect(plug.address)

        val gatt = shadowOf(adapter.getRemoteDevice(plug.address)).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(plug.dataService)
        shadowOf(gatt).allowCharacteristicNotification(plug.dataCharacteristic)
        shadowOf(gatt).notifyConnection(plug.address)
        // A connected plug starts the trip (onDisconnected is the manager's start-tracking slot)
        assertEquals(listOf("connection ${plug.address} true", "disconnected ${plug.address}"), events)
        assertTrue(registry.isExcluded(plug.address))

        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, plug.dataCharacteristic, byteArrayOf(1, 2, 3))
        assertEquals(plug.address, packets.single().address)
        assertArrayEquals(byteArrayOf(1, 2, 3), packets.single().value)

        // A lost link only schedules the stop; it does not start the trip again
        shadowOf(gatt).notifyDisconnection(plug.address)
        assertEquals("connection ${plug.address} false", events.last())
        assertEquals(1, events.count { it.startsWith("disconnected") })
    }

    @Test
    fun unregisteredPlugIsNotConnected() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        registry.register(plug.address)
        manager(listOf("C0:FF:EE:00:00:99")).connect(plug.address)
        assertTrue(shadowOf(adapter.getRemoteDevice(plug.address)).bluetoothGatts.isEmpty())
        assertFalse(registry.isRegistered(plug.address))
    }
}
