/*
 * Checks that SensorStateSource registers a listener with the SensorManager when started, passes
 * the counter's total on through its flow, and unregisters when stopped. A shadow step-counter
 * sensor is added to the manager. One event with the value 1234 is sent to the registered
 * listeners, and the flow's first value must equal that total.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** J7: the service's step counter listens to the device's step-counter sensor and hands on its total. */
@RunWith(RobolectricTestRunner::class)
class SensorStateSourceTest {

    @Test
    fun countsFromTheStepSensorUntilStopped() {
        val manager = ApplicationProvider.getApplicationContext<Context>().sensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(sensor)
        val source = SensorStateSource(manager)

        source.start()
        // start must have registered at least one listener, or the sent event would reach nobody.
        assertTrue(shadowOf(manager).listeners.isNotEmpty())
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1234f)).setTimestamp(1L).build()
        )
        // The event was sent before collection begins, so this passes only if the flow keeps the
        // latest total for a collector that arrives later.
        assertEquals(1234f, runBlocking { source.flow.first() })

        source.stop()
        // After stop, no listener remains registered with the manager.
        assertFalse(shadowOf(manager).listeners.isNotEmpty())
    }
}
