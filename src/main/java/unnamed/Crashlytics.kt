/*
 * Forwards log messages, exceptions and custom keys to the Firebase Crashlytics instance through
 * one shared object. The instance is fetched lazily, so no Firebase call happens until one of the
 * forwarding methods first runs.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object Crashlytics {
    private val crashlytics: FirebaseCrashlytics by lazy {
        Firebase.crashlytics
    }

    /**
     * Runs the block with this object as receiver, so calls like setCustomKey("k", 1) can be
     * written inside it unqualified.
     */
    fun configure(block: Crashlytics.() -> Unit) {
        val obj = Crashlytics
        obj.block()
    }

    fun log(message: String) {
        crashlytics.log(message)
    }

    fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    /**
     * Picks the typed Crashlytics overload from the value's runtime type; any other type, such as
     * a Char or a list, is stored as its toString() text.
     */
    fun setCustomKey(key: String, value: Any) {
        if (value is String) {
            crashlytics.setCustomKey(key, value)
        } else if (value is Boolean) {
            crashlytics.setCustomKey(key, value)
        } else if (value is Int) {
            crashlytics.setCustomKey(key, value)
        } else if (value is Long) {
            crashlytics.setCustomKey(key, value)
        } else if (value is Double) {
            crashlytics.setCustomKey(key, value)
        } else if (value is Float) {
            crashlytics.setCustomKey(key, value)
        } else {
            crashlytics.setCustomKey(key, value.toString())
        }
    }
}
