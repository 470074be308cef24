// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): one image and the slot it goes to.
package io.runtime.mcumgr.dfu.model

class McuMgrTargetImage(val imageIndex: Int, val data: ByteArray)
