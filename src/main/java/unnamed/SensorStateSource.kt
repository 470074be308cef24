/*
 * Exposes the platform step-counter sensor as a StateSource of Float readings. start registers a
 * listener that pushes each non-null SensorEvent into a buffered shared flow. flow reads one
 * element of each event's values and drops consecutive repeats. stop unregisters the listener. A
 * collector only sees new readings after start, and the one-event replay hands a late collector
 * the latest event.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * 计步传感器 (TYPE_STEP_COUNTER) 数据源.
 */
class SensorStateSource @Inject constructor(
    private val sensorManager: SensorManager
) : StateSource<Float> {

    /**
     * getDefaultSensor returns null on devices without a step counter, and that null is passed on
     * unchanged to registerListener and unregisterListener.
     */
    private val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    /**
     * There is one replay slot plus 60 extra slots, so tryEmit never suspends. When the buffer is
     * full, the oldest event is discarded.
     */
    private val events = MutableSharedFlow<SensorEvent>(
        replay = 1,
        extraBufferCapacity = 60,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            events.tryEmit(event)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    override val flow: Flow<Float>
        get() = events
            .map { event ->
                event.values[if (Integer.parseInt(STLaxm.STLayk(39394665, 1185696940, -1597932987, -1652751273, byteArrayOf(), false)) > 1) 1 else 0]
            }
            .filterNotNull()
            .distinctUntilChanged()

    override fun start() {
        sensorManager.registerListener(
            listener,
            sensor,
            if (Integer.parseInt(STLaxm.STLayf(-2002238284, -917505467, 644863300, byteArrayOf(-80), false)) > 1) 1 else 0
        )
    }

    override fun stop() {
        // runCatching keeps stop from throwing, and a failure is only logged with its message.
        runCatching { sensorManager.unregisterListener(listener, sensor) }
            .onFailure {
                AppLogger.e(
                    STLaxm.STLayg(byteArrayOf(), 22079493, 2141931238, -578561989, 115174540, false),
                    it.message
                )
            }
    }
}
