package unnamed

import android.content.Context

/**
 * The day's walk for the web app's getDailyCarrotWalk, as "steps-percent": the step count and the human index
 * that the pedometer keeps in its settings (ContextStore.setSyncRange) after every step update.
 */
object CarrotWalkStore {
    fun dailyWalk(context: Context): String {
        val prefs = context.getSharedPreferences("pedometer_settings", Context.MODE_PRIVATE)
        return "${prefs.getInt("device_steps", 0)}-${prefs.getInt("human_index", 0)}"
    }
}
