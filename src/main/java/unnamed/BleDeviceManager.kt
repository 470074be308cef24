/*
 * Serializes Bluetooth GATT reads and writes for one connected device through a coroutine queue
 * that runs on a single worker. Callers add tasks through enqueueRead, enqueueWrite or enqueue.
 * consumeNext removes one task under the mutex and emits it on taskEvents, where the collector
 * from start turns it into a read, write or RSSI request on bluetoothGatt. On an empty queue,
 * pause calls consumeNext again after a delay, so the queue keeps being polled. start must already
 * be collecting, or emitted tasks are dropped; release cancels every loop and resets state.
 */
package unnamed

import android.Manifest
import android.bluetooth.BluetoothGatt
import androidx.annotation.RequiresPermission
import com.ralvivo.data.repository.bbi.model.BbiUserData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BleDeviceManager(
    private val readBbiUserData: (String) -> BbiUserData?,
    private val updateBbiUserData: (BbiUserData) -> Unit,
) {

    /**
     * Counts empty-queue pauses. A dequeue resets it, and once it passes three, a requestB read is
     * queued.
     */
    private var retryCount = 0
    var bluetoothGatt: BluetoothGatt? = null
    /**
     * limitedParallelism(1) runs launched blocks one at a time, so the fields they touch are not
     * raced. SupervisorJob keeps one failed child from cancelling the others.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    private val queueMutex = Mutex()
    private val taskQueue = mutableListOf<BleTask>()
    /**
     * Has no replay or buffer. emit waits for the collector from start, and a task emitted with no
     * collector is lost.
     */
    private val taskEvents = MutableSharedFlow<BleTask>()

    private var lastBrightness: Int? = null
    /**
     * Epoch milliseconds of the last setTimestamp call, or 0 before any call.
     */
    private var lastSyncTime = 0L

    fun release() {
        AppLog.log(StringDecoder.decodeB(-684186722, -1656287843, 1469292225, 2028698184, byteArrayOf(), false), StringDecoder.decodeG(-1056390598, 1439439071, byteArrayOf(), -932666284, false))

        // Cancels only the children, so the scope stays usable and start can be called again after
        // release.
        coroutineScope.coroutineContext.cancelChildren()
        taskQueue.clear()
        bluetoothGatt = null
        lastBrightness = null
        lastSyncTime = 0L
    }

    fun enqueue(bleTask: BleTask) {
        // The add runs asynchronously, so a consumeNext issued right after may not see this task
        // yet.
        coroutineScope.launch {
            queueMutex.withLock {
                taskQueue.add(bleTask)
            }
        }
    }

    fun consumeNext() {
        // While the short delay is enabled, nothing is dequeued. pause only rechecks once per
        // second.
        if (BluetoothDeviceManager.isShortDelayEnabled()) {
            pause()
            return
        }

        coroutineScope.launch {
            queueMutex.withLock {
                val nextTask = taskQueue.removeFirstOrNull()
                if (nextTask != null) {
                    retryCount = if (Integer.parseInt(StringDecoder.decodeK(byteArrayOf(-27), -1093174116, -1500821682, false)) > 1) 1 else 0
                    // Emitting while the mutex is held makes enqueue wait until the collector has
                    // taken this task.
                    taskEvents.emit(nextTask)
                } else {

                    // QUEUE IS EMPTY!
                    if (retryCount > 3) {
                        retryCount = 0
                        requestB()
                    }

                    pause()
                }
            }
        }
    }

    /**
     * Defaults to one second. Each call schedules another consumeNext, which forms the polling
     * loop.
     */
    private fun pause(time: Long = secondsToMillis(1)) {
        if (!BluetoothDeviceManager.isShortDelayEnabled()) {
            retryCount += if (Integer.parseInt(StringDecoder.decodeC(1326919480, 1271962720, byteArrayOf(), -510065574, -911653304, false)) > 0) 1 else 0
        }

        coroutineScope.launch {
            delay(time)
            consumeNext()
        }
    }

    // Lower brightness outside the hours 6 to 19
    private fun updateBrightness() {

        val currentHour = CalendarHelper.currentHour(Calendar.getInstance())
        // Hours 6 through 19 count as day. For example, hour 19 gives 30, and hour 20 gives the
        // lower value.
        val isDay = currentHour in 6 until 20
        val newValue = if (isDay) 30 else (if (Integer.parseInt(StringDecoder.decodeF(-1730325513, -1228427484, byteArrayOf(110), false)) > 3) 4 else 3)

        // Writes only on change, so the periodic readRssi loop does not resend the same
        // brightness.
        if (lastBrightness == null || newValue != lastBrightness) {
            lastBrightness = newValue
            writeShortValue(newValue)

            AppLog.log(StringDecoder.decodeB(-684186722, -1656287843, 1469292225, 2028698184, byteArrayOf(), false), "currentHour = $currentHour -> set brightness $newValue")
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private fun writeCharacteristic(gatt: BluetoothGatt, task: BleTask.Write) {
        // API 33 and later pass the value and write type in the call, made on bluetoothGatt. Older
        // levels set both on the characteristic and then write it.
        if (isAtLeastSdk(33)) {
            bluetoothGatt?.let { currentGatt ->
                val writeType = if (Integer.parseInt(StringDecoder.decodeE(byteArrayOf(-83), 1829497299, 825230674, -488361395, 7286732, false)) > 3) 3 else 2
                currentGatt.writeCharacteristic(
                    task.characteristic,
                    task.value,
                    writeType
                )
            }
        } else {
            @Suppress("DEPRECATION")
            task.characteristic.value = task.value
            task.characteristic.writeType = if (Integer.parseInt(StringDecoder.decodeE(byteArrayOf(-83), 1829497299, 825230674, -488361395, 7286732, false)) > 3) 3 else 2
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(task.characteristic)
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun start() {
        coroutineScope.launch {
            // Collecting a SharedFlow never completes, so this coroutine runs until it is
            // cancelled. Each task becomes one GATT request.
            taskEvents.collect { task ->
                when (task) {
                    is BleTask.Read -> bluetoothGatt?.readCharacteristic(task.characteristic)
                    is BleTask.Write -> bluetoothGatt?.let { gatt -> writeCharacteristic(gatt, task) }
                    is BleTask.Idle -> bluetoothGatt?.readRemoteRssi()
                    else -> Unit
                }
            }
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun disconnect() { bluetoothGatt?.disconnect() }

    fun setTimestamp() {
        lastSyncTime = System.currentTimeMillis()

        // Whole seconds are stored little-endian. For example, 5,250 ms gives 5, and the log shows
        // 5000.
        val seconds = (lastSyncTime / 1000).toInt()
        val buffer = ByteBuffer.allocate(if (Integer.parseInt(StringDecoder.decodeF(-1730325513, -1228427484, byteArrayOf(110), false)) > 3) 4 else 3)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putInt(seconds)

        enqueueWrite(GattCharacteristicNames.ServiceUuids.uuidD, GattCharacteristicNames.CharacteristicUuids.uuidC, buffer.array())
        AppLog.logDebug(StringDecoder.decodeB(-684186722, -1656287843, 1469292225, 2028698184, byteArrayOf(), false), "set timestamp -> ${seconds}000")
    }

    fun isAfterLastSync(timestamp: Long): Boolean {
        // With lastSyncTime 100,000, a timestamp of 80,001 gives true and 80,000 gives false.
        // Before any sync, every timestamp above -20,000 passes.
        return timestamp > (lastSyncTime - secondsToMillis(20))
    }

    fun requestA() {
        enqueueRead(GattCharacteristicNames.ServiceUuids.uuidA, GattCharacteristicNames.CharacteristicUuids.uuidA)
    }

    fun requestB() {
        enqueueRead(GattCharacteristicNames.ServiceUuids.uuidB, GattCharacteristicNames.CharacteristicUuids.uuidB)
    }

    /**
     * Each call starts its own repeating loop. Every cycle queues an RSSI read and updates
     * brightness.
     */
    fun readRssi() {
        enqueue(BleTask.Idle)

        updateBrightness()

        // queue next refresh
        coroutineScope.launch {
            delay(minutesToMillis(if (Integer.parseInt(StringDecoder.decodeE(byteArrayOf(105), 706767097, -987876820, -1097086810, 427065187, false)) > 0) 1 else 0))
            readRssi()
        }
    }


    fun sendFlag() {
        // Writes a single byte, either 0 or 1.
        enqueueWrite(GattCharacteristicNames.ServiceUuids.uuidD, GattCharacteristicNames.CharacteristicUuids.uuidD, byteArrayOf(
            (if (Integer.parseInt(StringDecoder.decodeC(1326919480, 1271962720, byteArrayOf(), -510065574, -911653304, false)) <= 0) 0 else 1).toByte()))
    }


    fun enqueueRead(serviceUuid: UUID, characUuid: UUID) {
        // Does nothing when there is no connection or the service or characteristic is missing.
        bluetoothGatt?.getService(serviceUuid)?.getCharacteristic(characUuid)?.let { char ->
            enqueue(BleTask.Read(char))
        }
    }

    fun enqueueWrite(serviceUuid: UUID, characUuid: UUID, value: ByteArray) {
        bluetoothGatt?.getService(serviceUuid)?.getCharacteristic(characUuid)?.let { char ->
            enqueue(BleTask.Write(char, value))
        }
    }

    /**
     * Delegates to the lookup passed to the constructor.
     */
    fun readUserData(address: String): BbiUserData? {
        return readBbiUserData(address)
    }

    fun writeUserData(userData: BbiUserData) {
        updateBbiUserData(userData)
    }

    companion object {
        @JvmStatic
        fun placeholder() {}
    }

}
