package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Crash-log report with keys: the keys are set, then the exception is recorded with them. */
object CrashReport {
    class Keys {
        fun put(key: String, value: Any) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
        }

        fun logException(throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    fun configure(block: (Keys) -> Unit) {
        block(Keys())
    }
}
