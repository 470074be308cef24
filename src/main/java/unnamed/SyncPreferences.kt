package unnamed

import android.content.Context

/**
 * Pedometer sync settings kept in the app's preferences: whether a step sync is pending, and whether the
 * low-index alert is armed (re-armed when the service starts, disarmed once the alert is shown).
 */
class SyncPreferences {
    companion object {
        private const val PREFS = "pedometer_sync"
        private const val KEY_PENDING = "sync_pending"
        private const val KEY_ENABLED = "enabled"

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        fun isSyncPending(context: Context): Boolean = prefs(context).getBoolean(KEY_PENDING, false)

        fun isEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_ENABLED, false)

        fun setEnabled(context: Context, enabled: Boolean) {
            prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply()
        }

        /** The settings screen's notice switch sets or clears the pending flag. */
        fun setSyncPending(context: Context, pending: Boolean) {
            prefs(context).edit().putBoolean(KEY_PENDING, pending).apply()
        }

        /** Starts a new sync range: the steps from now on are pending for the server. */
        fun resetSyncRange(context: Context) {
            prefs(context).edit().putBoolean(KEY_PENDING, true).apply()
        }
    }
}
