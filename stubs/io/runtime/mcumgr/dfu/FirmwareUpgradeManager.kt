// Stand-in for io.runtime.mcumgr (mcumgr-ble, not served by the registry): uploads each image in chunks over the
// transport (offset + length + data frames), then reports RESET/CONFIRM and success, or failure on a write error.
package io.runtime.mcumgr.dfu

import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.model.McuMgrImageSet
import io.runtime.mcumgr.exception.McuMgrException
import java.nio.ByteBuffer

class FirmwareUpgradeManager(
    private val transport: McuMgrBleTransport,
    private val callback: FirmwareUpgradeCallback,
) : FirmwareUpgradeController {
    enum class State { NONE, VALIDATE, UPLOAD, TEST, RESET, CONFIRM, SUCCESS }

    @Volatile private var state = State.NONE
    @Volatile private var canceled = false

    override fun cancel() { canceled = true }

    override fun isInProgress(): Boolean = state != State.NONE && state != State.SUCCESS

    private fun moveTo(next: State) {
        val previous = state
        state = next
        callback.onStateChanged(previous, next)
    }

    /** Runs the upgrade on a worker thread, as the library does. */
    fun start(images: McuMgrImageSet, eraseSettings: Boolean) {
        // eraseSettings is ignored here, while the library erases the device's settings when it is
        // true.
        Thread({ run(images) }, "mcumgr-dfu").start()
    }

    private fun run(images: McuMgrImageSet) {
        callback.onUpgradeStarted(this)
        try {
            moveTo(State.VALIDATE)
            moveTo(State.UPLOAD)
            val total = images.images.sumOf { it.data.size }
            var uploaded = 0
            for (image in images.images) {
                var offset = 0
                while (offset < image.data.size) {
                    if (canceled) { callback.onUpgradeCanceled(state); state = State.NONE; return }
                    val len = minOf(CHUNK, image.data.size - offset)
                    // Raw slot/offset/length frames, not the library's CBOR-encoded SMP upload
                    // commands.
                    val frame = ByteBuffer.allocate(9 + len).put(image.imageIndex.toByte())
                        .putInt(offset).putInt(len).put(image.data, offset, len).array()
                    transport.send(frame)
                    offset += len
                    uploaded += len
                    callback.onUploadProgressChanged(uploaded, total, System.currentTimeMillis())
                }
            }
            // These states send no device commands here, unlike the library.
            moveTo(State.TEST)
            moveTo(State.RESET)
            moveTo(State.CONFIRM)
            moveTo(State.SUCCESS)
            callback.onUpgradeCompleted()
        } catch (e: McuMgrException) {
            callback.onUpgradeFailed(state, e)
            state = State.NONE
        }
    }

    companion object { const val CHUNK = 128 }
}
