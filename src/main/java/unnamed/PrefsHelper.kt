package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The step sensor's side of the pedometer store (Hilt builds it from the application context and hands it to
 * StepDataRepository): the stream of the day's step records as they change, and the sensor switch, kept in the
 * app's preferences.
 */
class PrefsHelper(context: Context) {
    private val prefs = context.getSharedPreferences("pedometer_sensor", Context.MODE_PRIVATE)

    val events = MutableSharedFlow<WalkData>(replay = 1, extraBufferCapacity = 16)

    val enabledState = MutableStateFlow(prefs.getBoolean("sensor_enabled", true))

    fun emitEvent(data: WalkData) {
        events.tryEmit(data)
    }

    fun setSensorEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("sensor_enabled", enabled).apply()
        enabledState.value = enabled
    }
}
