// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): control handle passed to the callback.
package io.runtime.mcumgr.dfu

interface FirmwareUpgradeController {
    fun cancel()
    fun isInProgress(): Boolean
}
