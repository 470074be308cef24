package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Push token state kept across launches: [getFlag] says the token still has to be sent to the
 * server, [getAltFlag] that the old Firebase token is being replaced.
 */
object PrefsStore {
    private const val PREFS_NAME = "push_token_state"
    private const val KEY_FLAG = "token_pending"
    private const val KEY_ALT_FLAG = "token_renewing"

    private var prefs: SharedPreferences? = null

    fun initPrefs(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getFlag(): Boolean = prefs?.getBoolean(KEY_FLAG, false) ?: false

    fun setFlag(value: Boolean) {
        prefs?.edit()?.putBoolean(KEY_FLAG, value)?.apply()
    }

    fun getAltFlag(): Boolean = prefs?.getBoolean(KEY_ALT_FLAG, false) ?: false

    fun setAltFlag(value: Boolean) {
        prefs?.edit()?.putBoolean(KEY_ALT_FLAG, value)?.apply()
    }
}

/** The push token cached on the device; cleared once Firebase has handed out a new one. */
object TokenCache {
    private const val PREFS_NAME = "push_token_cache"

    fun clearCache(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
