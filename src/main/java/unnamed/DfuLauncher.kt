/*
 * Starts a firmware upgrade over Bluetooth LE. It resolves the device from its address, wraps it
 * in an McuMgr BLE transport, reads image pairs from the firmware file and hands them to a
 * FirmwareUpgradeManager. Progress and the end of the run come back through DfuProgressCallback,
 * which holds the same transport and sets upgradeRunning.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Context
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager
import io.runtime.mcumgr.dfu.model.McuMgrImageSet
import io.runtime.mcumgr.dfu.model.McuMgrTargetImage
import java.io.File

object DfuLauncher {
    var loggingEnabled: Boolean = true
    var upgradeRunning: Boolean = false

    private fun createDfuCallback(transport: McuMgrBleTransport): DfuProgressCallback {
        return DfuProgressCallback(transport)
    }

    fun startDfu(context: Context, address: String, file: File) {
        val manager = context.bluetoothManager.adapter
        val device: BluetoothDevice = manager.getRemoteDevice(address) ?: return

        val transport = McuMgrBleTransport(context, device)
        val dfuManager = FirmwareUpgradeManager(transport, createDfuCallback(transport))

        // A null result from the reader ends the call before start, so no upgrade is begun.
        val images = FirmwareZipReader.extractFirmwareImages(file) ?: return
        val list = ArrayList<McuMgrTargetImage>(images.size)
        for (upgrade in images) {
            // Each pair's first and second values are passed, in that order, as the target image's
            // constructor arguments.
            list.add(McuMgrTargetImage(upgrade.first, upgrade.second))
        }
        dfuManager.start(McuMgrImageSet(list), false)
    }
}
