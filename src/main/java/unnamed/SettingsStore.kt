package unnamed

import android.content.Context

/** Flags of the app's settings kept in its preferences (PermissionDialogs: the pedometer permission's outcome). */
object SettingsStore {
    fun putFlag(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences("settings_store", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
