package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Leaves a breadcrumb in the crash log. */
object Tracer {
    fun record(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
