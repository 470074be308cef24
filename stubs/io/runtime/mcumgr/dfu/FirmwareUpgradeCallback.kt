// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): upgrade progress callback.
package io.runtime.mcumgr.dfu

import io.runtime.mcumgr.exception.McuMgrException

interface FirmwareUpgradeCallback {
    fun onUpgradeStarted(controller: FirmwareUpgradeController?)
    fun onStateChanged(previousState: FirmwareUpgradeManager.State?, newState: FirmwareUpgradeManager.State?)
    fun onUploadProgressChanged(uploaded: Int, total: Int, timestamp: Long)
    fun onUpgradeCompleted()
    fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?)
    fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: McuMgrException?)
}
