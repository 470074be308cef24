/*
 * Feeds applyFirmwarePayload device-info arrays built from three 20-byte fields and checks what
 * the BleDeviceManager's save callback receives. The manager is built from a lookup by serial and
 * a save function, so the tests see the stored user data directly.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.data.repository.bbi.model.BbiUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plug's 60-byte device info (firmware, production date, serial; 20 bytes each, NUL-padded) is stored with the user data. */
@RunWith(RobolectricTestRunner::class)
class FirmwareSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * copyOf cuts or zero-pads each string to 20 bytes and the three are joined, giving exactly 60
     * bytes; a longer string is truncated.
     */
    private fun info(firmware: String, date: String, serial: String) =
        listOf(firmware, date, serial).map { it.toByteArray().copyOf(20) }.reduce { a, b -> a + b }

    @Test
    fun storesFirmwareOfTheKnownPlug() {
        DfuLauncher.loggingEnabled = false
        var saved: BbiUserData? = null
        val known = BbiUserData(memberId = "M-1", deviceId = "SN-42", firmware = "1.0.0")
        val manager = BleDeviceManager({ if (it == "SN-42") known else null }, { saved = it })

        applyFirmwarePayload(context, manager, info("1.2.3", "2024-01-01", "SN-42"))

        assertEquals(known.copy(firmware = "1.2.3"), saved)
    }

    @Test
    fun newPlugGetsUserDataAndOtherSizesAreIgnored() {
        DfuLauncher.loggingEnabled = false
        val saved = mutableListOf<BbiUserData>()
        val manager = BleDeviceManager({ null }, { saved += it })

        // 59 bytes is one short of the 60-byte layout, and leads to no save.
        applyFirmwarePayload(context, manager, ByteArray(59))
        assertNull(saved.firstOrNull())

        applyFirmwarePayload(context, manager, info("2.0.1", "2024-02-02", "SN-7"))
        assertEquals(listOf("SN-7" to "2.0.1"), saved.map { it.deviceId to it.firmware })
        assertEquals("", saved.single().deviceAddress)
    }
}
