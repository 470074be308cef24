/*
 * Builds a firmware zip, starts DfuLauncher.startDfu against a FakePlug address, then plays the
 * Bluetooth host side under Robolectric by connecting the GATT the upload opened. The test thread
 * polls DfuLauncher.upgradeRunning until it is false or five seconds pass, then checks the image
 * bytes the plug received. startDfu must run before servePlug, because servePlug waits for the
 * GATT that the launcher opens.
 */
package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.bbi.plug.fake.FakePlug
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 (firmware update): DfuLauncher uploads the images of a firmware package to the plug over SMP. */
@RunWith(RobolectricTestRunner::class)
class DfuLauncherTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each image becomes one zip entry named image0.bin, image1.bin and so on, in argument order.
     * The file name is fixed, so every call overwrites the same file.
     */
    private fun firmwareZip(vararg images: ByteArray): File =
        File(context.cacheDir, "LB_test.zip").also { f ->
            ZipOutputStream(f.outputStream()).use { zip ->
                images.forEachIndexed { i, bytes -> zip.putNextEntry(ZipEntry("image$i.bin")); zip.write(bytes); zip.closeEntry() }
            }
        }

    /** Plays the host's part: connects the GATT the transport opened and lets it discover the plug's services. */
    private fun servePlug(plug: FakePlug, withSmp: Boolean) {
        val device = context.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice(plug.address)
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(device).bluetoothGatts.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // single() fails the test if the wait ran out with no GATT, or if more than one GATT was
        // opened.
        val gatt = shadowOf(device).bluetoothGatts.single()
        if (withSmp) shadowOf(gatt).addDiscoverableService(plug.smpService)
        shadowOf(gatt).notifyConnection(plug.address)
    }

    private fun awaitEnd() {
        val deadline = System.currentTimeMillis() + 5000
        while (DfuLauncher.upgradeRunning && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun uploadsFirmwareImagesToThePlug() {
        val plug = FakePlug()
        val image = ByteArray(1000) { (it * 7).toByte() }
        DfuLauncher.startDfu(context, plug.address, firmwareZip(image))
        servePlug(plug, withSmp = true)
        // Without this pause, awaitEnd could find upgradeRunning still false and return at once.
        Thread.sleep(100)
        awaitEnd()
        assertArrayEquals(image, plug.receivedImage(0))
        assertFalse(DfuLauncher.upgradeRunning)
    }

    @Test
    fun plugWithoutSmpServiceFailsTheUpgrade() {
        val plug = FakePlug(address = "C0:FF:EE:00:00:02")
        DfuLauncher.startDfu(context, plug.address, firmwareZip(ByteArray(300)))
        servePlug(plug, withSmp = false)
        Thread.sleep(100)
        awaitEnd()
        assertFalse(DfuLauncher.upgradeRunning)
        assertArrayEquals(ByteArray(0), plug.receivedImage(0))
    }
}
