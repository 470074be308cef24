// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): the images of one upgrade.
package io.runtime.mcumgr.dfu.model

class McuMgrImageSet(val images: List<McuMgrTargetImage>)
