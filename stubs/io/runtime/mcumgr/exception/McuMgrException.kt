// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): the error type of a failed upload.
package io.runtime.mcumgr.exception

open class McuMgrException(message: String?, cause: Throwable? = null) : Exception(message, cause)
