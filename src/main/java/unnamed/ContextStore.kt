package unnamed

import android.content.Context
import java.util.Calendar

/**
 * The pedometer's settings in the app's preferences (Hilt builds it from the application context and hands it
 * to PedometerRepository2 as its sync record and to StepDataRepository as its settings): the days whose history
 * was already synced, the criteria last fetched from the server, the sensor switch and the stamp owner.
 */
class ContextStore(private val context: Context) {
    private val prefs = context.getSharedPreferences("pedometer_settings", Context.MODE_PRIVATE)

    private fun dayKey(day: Calendar): String =
        "synced_%04d%02d%02d".format(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))

    /** True once the history range starting on [day] has been loaded from the server. */
    fun isSyncedOn(day: Calendar): Boolean = prefs.getBoolean(dayKey(day), false)

    fun markSyncedOn(day: Calendar) {
        prefs.edit().putBoolean(dayKey(day), true).apply()
    }

    fun updateWalkImageCriterion(criterion: String) {
        prefs.edit().putString("walk_image_criterion", criterion).apply()
    }

    fun updateGoodWalkCriterion(criterion: Int) {
        prefs.edit().putInt("good_walk_criterion", criterion).apply()
    }

    /** The walk-image criterion last fetched (the index card's animation thresholds). */
    val walkImageCriterion: String get() = prefs.getString("walk_image_criterion", "") ?: ""

    /** The good-walk criterion last fetched (the stamp goal when the server gives none). */
    val pages: Int get() = prefs.getInt("good_walk_criterion", 80)

    /** The day's human index and device counter, kept after every step update. */
    fun setSyncRange(humanIndex: Int, deviceSteps: Int) {
        prefs.edit().putInt("human_index", humanIndex).putInt("device_steps", deviceSteps).apply()
    }

    fun setEnabled(enabled: Boolean) {
        SyncPreferences.setEnabled(context, enabled)
    }

    val ownerId: String get() = prefs.getString("owner_id", "") ?: ""
}
