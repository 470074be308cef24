/*
 * Uploads firmware images from a file to a Bluetooth device over the mcumgr BLE transport. It
 * resolves the device by address, extracts the images with FirmwareZipReader, then starts a
 * FirmwareUpgradeManager. Its callback clears isActive and releases the transport when the upgrade
 * completes or fails, and hands every other event to DfuProgressCallback.
 */
package unnamed

import android.content.Context
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeManager
import io.runtime.mcumgr.dfu.model.McuMgrImageSet
import io.runtime.mcumgr.dfu.model.McuMgrTargetImage
import java.io.File

/** Sends the AM module's firmware/model file (one .bin image) to the plug; [isActive] while it runs. */
object ModelDownloader {
    @Volatile var isActive: Boolean = false

    fun initialize(context: Context, address: String, file: File) {
        // A missing device or missing images returns here, before isActive is set, so it stays
        // false.
        val device = context.bluetoothManager.adapter.getRemoteDevice(address) ?: return
        val images = FirmwareZipReader.extractFirmwareImages(file) ?: return
        val transport = McuMgrBleTransport(context, device)
        isActive = true
        // Callback events other than the two overridden below are delegated to
        // DfuProgressCallback.
        val callback = object : io.runtime.mcumgr.dfu.FirmwareUpgradeCallback by DfuProgressCallback(transport) {
            override fun onUpgradeCompleted() { isActive = false; transport.release() }
            override fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: io.runtime.mcumgr.exception.McuMgrException?) {
                isActive = false; transport.release()
            }
        }
        // The first and second parts of each extracted pair become the two arguments of one
        // McuMgrTargetImage.
        FirmwareUpgradeManager(transport, callback)
            .start(McuMgrImageSet(images.map { McuMgrTargetImage(it.first, it.second) }), false)
    }
}
