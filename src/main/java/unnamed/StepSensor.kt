package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

/** Whether the phone has the step counter that the pedometer (SensorStateSource) counts with. */
object StepSensor {
    fun isAvailable(context: Context): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
    }
}
